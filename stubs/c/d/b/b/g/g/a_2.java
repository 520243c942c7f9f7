package c.d.b.b.g.g;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the billing client's logging and answer-reading helpers (a store service, not
 * served).
 */
public final class a_2 {

    /** The response code in a store answer. */
    public static int a(Bundle answer, String tag) {
        return answer.getInt("RESPONSE_CODE");
    }

    /** The debug message in a store answer. */
    public static String e(Bundle answer, String tag) {
        return answer.getString("DEBUG_MESSAGE", "");
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
