package common.text;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text helpers shared by the repeat and reverse/flip screens.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** True when the field holds no text. */
    public static boolean isEmpty(TextView field) {
        return TextUtils.isEmpty(field.getText());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
