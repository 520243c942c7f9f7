package app.stat.adapters;

import android.app.Activity;

import b.n.b.b0;
import b.n.b.g0;

public class MediaFragmentPagerAdapter extends g0 {

    public int count;

    /**
     * Only the size is kept, and the activity argument is unused. c() returns that fixed size.
     */
    public MediaFragmentPagerAdapter(b0 fm, int size, Activity activity) {
        super(fm);
        this.count = size;
    }

    @Override
    public int c() {
        return count;
    }

}
