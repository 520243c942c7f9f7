package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for the neumorphism library's NeumorphImageButton, which no registry serves: an image button drawn as a
 * plain ImageButton, with the constructors that layouts need.
 */
public class NeumorphImageButton extends ImageButton {

    public NeumorphImageButton(Context context) {
        super(context);
    }

    public NeumorphImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeumorphImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
