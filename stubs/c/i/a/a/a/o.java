package c.i.a.a.a;

import android.Manifest;

import java.util.Arrays;

/** Stand-in for the file chooser library's permission listener: shows the chooser once read access is granted. */
public class o implements c.i.a.a.a.w.a_2.a_3 {
    private final p chooser;

    public o(p chooser) {
        this.chooser = chooser;
    }

    @Override
    public void b(String[] granted) {
        if (Arrays.asList(granted).contains(Manifest.permission.READ_EXTERNAL_STORAGE)) chooser.e();
    }
}
