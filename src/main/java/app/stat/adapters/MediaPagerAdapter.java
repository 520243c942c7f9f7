/*
 * Full-screen pager over a list of media files, with one inflated page per file. Each page has a
 * zoomable image view loaded through Glide and a play button that opens the video player for that
 * file's path. The media type decides whether the play button is shown, and each page view also
 * serves as its own key object.
 */
package app.stat.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.Stat.Activity.VideoPlayer;
import com.dorravel.whatsone.Stat.Util.TouchImageView;

import java.io.File;
import java.util.List;

public class MediaPagerAdapter extends PagerAdapter {

    public Activity activity;
    public String mediaType;
    public List<File> files;

    public MediaPagerAdapter(Activity activity, List<File> files, String mediaType) {
        this.activity = activity;
        this.files = files;
        this.mediaType = mediaType;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View mv = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.stat_show_adapter, container, false);

        TouchImageView imageView = (TouchImageView) mv.findViewById(R.id.imageView_image_show_adapter);
        ImageView playButton = (ImageView) mv.findViewById(R.id.imageView_play);

        // For any type other than "image" or "all", the play button stays visible on every page.
        if (mediaType.equals("image")) {
            playButton.setVisibility(View.GONE);
        } else if (mediaType.equals("all")) {
            // This is a substring match on the whole path, so "a.jpg.mp4" also hides the button,
            // while ".png" or ".jpeg" files keep it.
            if (files.get(position).toString().contains(".jpg")) {
                playButton.setVisibility(View.GONE);
            }
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, VideoPlayer.class)
                        .putExtra("link", files.get(position).toString()));
            }
        });

        // Glide loads the file path into the image view and shows the landscape placeholder until
        // the load finishes.
        Glide.with(activity).load(files.get(position).toString())
                .placeholder(R.drawable.place_landscap)
                .into(imageView);

        container.addView(mv);

        return mv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed, so all pages are rebuilt when
        // the data set changes.
        return POSITION_NONE;
    }
}
