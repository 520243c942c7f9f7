package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the neumorphism library's NeumorphCardView, which no registry serves: a card drawn as a
 * plain FrameLayout, with the constructors that layouts need.
 */
public class NeumorphCardView extends FrameLayout {

    public NeumorphCardView(Context context) {
        super(context);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeumorphCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
