package c.i.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the file chooser library's dialog, which no registry serves: lists folder l through
 * the filter r_2 ("..", the parent, first), enters a tapped folder and hands a tapped file's path
 * to p.
 */
public class p {
    /** Read by the caller: write access is asked for along with read access. */
    public boolean y;
    /** Set by the caller; not used here. */
    public boolean q_2;
    public g_2 r_2;
    /** The folder shown. */
    public File l;
    public final Context m;
    public e_2 p;
    public DialogInterface.OnCancelListener x;
    /** The dialog and its list, built by a(). */
    public AlertDialog n;
    public ArrayAdapter<String> o;
    /** The listener that PermissionActivity tells of the granted permissions. */
    public c.i.a.a.a.w.a_2.a_3 K;
    private final List<File> entries = new ArrayList<>();

    /** Told of the picked file. */
    public interface e_2 {
        void a(String path, File file);
    }

    public p(Context context) {
        m = context;
    }

    public void a() {
        o = new ArrayAdapter<>(m, android.R.layout.simple_list_item_1);
        n = new AlertDialog.Builder(m).setAdapter(o, null).setOnCancelListener(x).create();
        n.getListView().setOnItemClickListener((list, view, position, id) -> open(entries.get(position)));
    }

    /** Shows the dialog at folder l. */
    public void e() {
        open(l);
        n.show();
    }

    private void open(File file) {
        if (!file.isDirectory()) {
            n.dismiss();
            p.a(file.getAbsolutePath(), file);
            return;
        }
        l = file;
        entries.clear();
        o.clear();
        if (file.getParentFile() != null) add(file.getParentFile(), "..");
        File[] files = file.listFiles(r_2);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) add(f, f.getName() + (f.isDirectory() ? "/" : ""));
        }
        n.setTitle(file.getAbsolutePath());
    }

    private void add(File file, String name) {
        entries.add(file);
        o.add(name);
    }
}
