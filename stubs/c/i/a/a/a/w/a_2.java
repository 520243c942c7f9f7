package c.i.a.a.a.w;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the file chooser library's permission helper: the listeners waiting for
 * PermissionActivity's answer, by request code, and the source of those codes.
 */
public class a_2 {
    public static final Map<Integer, a_3> a = new HashMap<>();
    public static final Random b = new Random();

    /** Told which of the asked permissions were granted. */
    public interface a_3 {
        void b(String[] granted);
    }
}
