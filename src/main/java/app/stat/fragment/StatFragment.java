/*
 * Lists media files found under a "status" folder of external storage in a two-column grid and
 * opens ShowItem when an item is tapped. onCreateView scans the folder with listMedia and stores
 * the result in the shared StatusRegistry.savedStatuses list. The list and a StatPresenter
 * wrapping the click listener go to a StatGridAdapter. onResume rescans and attaches a new adapter
 * whenever files exist. The scan runs directly on the main thread, so the progress bar stays
 * hidden.
 */
package app.stat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.dorravel.whatsone.R;
import com.dorravel.whatsone.Stat.Activity.ShowItem;

import app.stat.adapters.StatGridAdapter;
import app.stat.listener.ItemListener;
import app.stat.presenter.StatPresenter;
import app.stat.presenter.StatusRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class StatFragment extends Fragment {

    public ItemListener itemListener;
    public StatPresenter statPresenter;
    public String statPath;
    /**
     * Set in onCreateView, which runs before onResume in the fragment lifecycle, so onResume can
     * rely on it.
     */
    public File statDir;
    public RecyclerView recyclerView;
    /**
     * Replaced in onResume whenever the rescan finds files.
     */
    public StatGridAdapter adapter;
    public ProgressBar progressBar;
    public MaterialTextView noDataView;

    @Override
    public void onResume() {
        // Rescan the saved statuses every time the fragment comes back
        StatusRegistry.savedStatuses.clear();
        // The reference is replaced rather than refilled, so an adapter built earlier keeps the
        // old, now-emptied list object and must be rebuilt to show new files.
        StatusRegistry.savedStatuses = listMedia(statDir);

        // Both are assigned near the end of onCreateView, so passing this check means the views
        // used below are set as well.
        if (adapter != null && statPresenter != null) {
            if (StatusRegistry.savedStatuses.size() == 0) {
                noDataView.setVisibility(View.VISIBLE);
                // The attached adapter's list was cleared above, so the grid is told to drop
                // its items.
                adapter.notifyDataSetChanged();
            } else {
                noDataView.setVisibility(View.GONE);
                // Also covers the case where onCreateView found nothing and never attached an
                // adapter to the grid.
                adapter = new StatGridAdapter(getActivity(), StatusRegistry.savedStatuses, "all", statPresenter);
                recyclerView.setAdapter(adapter);
            }
        }

        super.onResume();
    }

    // Walks the directory tree breadth-first and collects image, gif and video files
    public final List<File> listMedia(File statDir) {
        // Suffix checks are case-sensitive, so "a.JPG" is skipped. If listFiles returns a.jpg, sub
        // and c.txt, and sub holds b.mp4, the result is [a.jpg, b.mp4], with top-level files
        // before subfolder files.
        List<File> fileList = new ArrayList<>();
        try {
            // For a missing or unreadable folder listFiles returns null and Arrays.asList throws,
            // so the catch below returns an empty list.
            Queue<File> fileQueue = new LinkedList<>(Arrays.asList(statDir.listFiles()));
            while (!fileQueue.isEmpty()) {
                File file = fileQueue.remove();
                if (file.isDirectory()) {
                    // A subfolder that cannot be listed also throws here and ends the walk,
                    // keeping only the files found so far.
                    fileQueue.addAll(Arrays.asList(file.listFiles()));
                } else if (file.getName().endsWith(".jpg") || file.getName().endsWith(".gif") || file.getName().endsWith(".mp4")) {
                    fileList.add(file);
                }
            }
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
        return fileList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.stat_fragment, container, false);
        // An absolute path under the external storage root. The trailing slash is harmless to the
        // File constructor.
        statPath = Environment.getExternalStorageDirectory() + "/status/";
        statDir = new File(statPath);
        // Empties any list object an adapter from an earlier view still holds, before the registry
        // points to the fresh scan.
        StatusRegistry.savedStatuses.clear();
        StatusRegistry.savedStatuses = listMedia(statDir);

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);

        progressBar = inflate.findViewById(R.id.progressbar_fragment);
        recyclerView = inflate.findViewById(R.id.recyclerView_fragment);
        noDataView = inflate.findViewById(R.id.textView_noData_fragment);
        noDataView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setLayoutAnimation(animationController);

        itemListener = new ItemListener() {
            @Override
            public void onItemClick(int i, String str) {
                // The position is the index the click reports, and the type string is passed
                // through unchanged for ShowItem to read.
                StatFragment.this.startActivity(new Intent(StatFragment.this.getActivity(), ShowItem.class).putExtra("position", i).putExtra("type", str));
            }
        };

        statPresenter = new StatPresenter(getActivity(), itemListener);
        // Built even when the list is empty so that onResume's null check passes, though it is
        // attached only below when files exist.
        adapter = new StatGridAdapter(getActivity(), StatusRegistry.savedStatuses, "all", statPresenter);

        if (StatusRegistry.savedStatuses.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
        }

        return inflate;
    }
}
