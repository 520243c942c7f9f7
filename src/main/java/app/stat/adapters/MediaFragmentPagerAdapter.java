package app.stat.adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.stat.fragment.StatFragment;
import app.stat.fragment.StatusImageFragment;
import app.stat.fragment.StatusVideoFragment;

public class MediaFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public int count;

    /**
     * Only the size is kept, and the activity argument is unused. getCount() returns that fixed size.
     */
    public MediaFragmentPagerAdapter(FragmentManager fm, int size, Activity activity) {
        super(fm);
        this.count = size;
    }

    @Override
    public int getCount() {
        return count;
    }

    // The pages follow the tabs: image, video, download.
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new StatusImageFragment() : position == 1 ? new StatusVideoFragment() : new StatFragment();
    }

}
