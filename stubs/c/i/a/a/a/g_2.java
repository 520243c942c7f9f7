package c.i.a.a.a;

import java.io.File;
import java.io.FileFilter;

/** Stand-in for the file chooser library's filter: hidden files pass only when built with true. */
public class g_2 implements FileFilter {
    private final boolean hidden;

    public g_2(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean accept(File file) {
        return hidden || !file.isHidden();
    }
}
