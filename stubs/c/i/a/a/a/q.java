package c.i.a.a.a;

import android.content.Context;

/** Stand-in for the file chooser library's storage paths. */
public class q {
    /** A folder the chooser can always list: the app's own files folder (the flag is not used here). */
    public static String f(Context context, boolean flag) {
        return context.getFilesDir().getAbsolutePath();
    }
}
