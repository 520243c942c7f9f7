package c.k.a;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Stand-in for the multi-contact picker library's builder, which no registry serves: the caller
 * sets the options and b(requestCode) opens ContactPickerActivity, which returns the ticked
 * contacts (b_2) under "extra_result_selection".
 */
public class c_2 implements Serializable {

    private final transient Activity activity;
    /** Title, its bar's colour, the text colour on the bar and on the Done button. */
    public String r;
    public int f, e;
    /** Accent colour: the Done button. */
    public int d;
    /** The list's choice mode: 1 one contact, 2 several. */
    public int k;
    /** Fast scroll through the list. */
    public boolean n;
    /** Options the callers leave at their defaults (false, -1, 0, 0); not used here. */
    public boolean m;
    public int l, o, p;
    /** Animations on opening (enter, exit) and on closing (enter, exit). */
    int[] anims = new int[4];

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public void a(int openEnter, int openExit, int closeEnter, int closeExit) {
        anims = new int[] {openEnter, openExit, closeEnter, closeExit};
    }

    public void b(int requestCode) {
        activity.startActivityForResult(new Intent(activity, ContactPickerActivity.class).putExtra("picker", this), requestCode);
        activity.overridePendingTransition(anims[0], anims[1]);
    }
}
