package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the neumorphism library's NeumorphButton, which no registry serves: a button drawn as a
 * plain Button, with the constructors that layouts need.
 */
public class NeumorphButton extends Button {

    public NeumorphButton(Context context) {
        super(context);
    }

    public NeumorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeumorphButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
