/*
 * RecyclerView adapter that shows media files as square thumbnails loaded through Glide, each side
 * half the screen width. Taps go through MediaItemClickListener to the presenter, which receives
 * the tapped position and this adapter's media type.
 */
package app.stat.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.stat.presenter.StatPresenter;

import com.dorravel.whatsone.R;

import java.io.File;
import java.util.List;

public class StatGridAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public String mediaType;
    public List<File> files;
    public int screenWidth;
    public StatPresenter presenter;

    public StatGridAdapter(Activity activity, List<File> files, String mediaType, StatPresenter presenter) {
        this.activity = activity;
        this.files = files;
        this.mediaType = mediaType;
        this.presenter = presenter;

        // The width is read once, at construction, from the presenter's context, and every later
        // bind uses that stored value.
        Display display = ((WindowManager) presenter.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        size.x = display.getWidth();
        size.y = display.getHeight();
        screenWidth = size.x;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder gridViewHolder = (GridViewHolder) holder;

        // Integer division: on a 1080-pixel-wide screen each thumbnail is 540 by 540, and a width
        // of 1081 also gives 540.
        gridViewHolder.thumbnail.setLayoutParams(new ConstraintLayout.LayoutParams(screenWidth / 2, screenWidth / 2));

        Glide.with(activity).load(files.get(position).toString())
                .placeholder(R.drawable.place_portrait)
                .into(gridViewHolder.thumbnail);

        // A new listener is created on each bind, so the position it carries matches the item now
        // shown in the recycled holder.
        gridViewHolder.thumbnail.setOnClickListener(new MediaItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(activity).inflate(R.layout.stat_view_adapter, parent, false);
        return new GridViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Inner holder that looks up the thumbnail view once, when the holder is created.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public GridViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.imageView_view_adapter);
        }
    }
}
