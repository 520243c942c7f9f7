/*
 * Click handler for one grid thumbnail that passes its position, fixed when the item was bound,
 * and the adapter's media type to the presenter's item-click listener.
 */
package app.stat.adapters;

import android.view.View;

public class MediaItemClickListener implements View.OnClickListener {

    public final StatGridAdapter adapter;
    public final int position;

    public MediaItemClickListener(StatGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.presenter.listener.onItemClick(position, adapter.mediaType);
    }
}
