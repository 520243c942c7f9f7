/*
 * Scans an app's status media folders on a background AsyncTask and fills one of two shared
 * StatusRegistry lists. The presenter's app type picks the folders: "w" or "wb" picks one folder,
 * and "wball" picks both. The fragment's type field picks the file kind and, through statuses(),
 * the target list. onCreateView prepares the views and presenter, then starts LoadStatusTask. The
 * task shows the progress bar, refills the list off the main thread, and then attaches a new
 * adapter or shows the no-data text. Taps start ShowItem with the position and type.
 */
package app.stat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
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

/**
 * Loads image and gif statuses off the main thread into StatusRegistry.statusImages and shows them
 * in a three-column grid; with type "video", .mp4 statuses into StatusRegistry.statusVideos.
 */
public class StatusImageFragment extends Fragment {

    public ItemListener itemListener;
    public StatPresenter statPresenter;
    public String statusPath;
    public RecyclerView recyclerView;
    public StatGridAdapter adapter;
    public LayoutAnimationController layoutAnimationController;
    public ProgressBar progressbar;
    public MaterialTextView noData;
    /**
     * Any value other than "video" selects the image list and .jpg/.gif files. The background task
     * reads it, so it must be set before onCreateView starts the task.
     */
    public String type = "image";

    public List<File> statuses() {
        // Returns the registry field itself, so clear and addAll on the result change the list
        // that every holder of it sees.
        return type.equals("video") ? StatusRegistry.statusVideos : StatusRegistry.statusImages;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stat_fragment, viewGroup, false);
        itemListener = new ItemListener() {
            @Override
            public void onItemClick(int i, String str) {
                StatusImageFragment.this.startActivity(new Intent(StatusImageFragment.this.getActivity(), ShowItem.class).putExtra("position", i).putExtra("type", str));
            }
        };
        // Must exist before the task starts, because doInBackground asks it for the app type.
        statPresenter = new StatPresenter(getActivity(), itemListener);

        this.progressbar = inflate.findViewById(R.id.progressbar_fragment);
        this.recyclerView = inflate.findViewById(R.id.recyclerView_fragment);
        this.noData = inflate.findViewById(R.id.textView_noData_fragment);
        this.noData.setVisibility(View.GONE);

        this.layoutAnimationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Started on every new view. The parameter array is empty because doInBackground ignores
        // it.
        new LoadStatusTask().execute(new String[0]);
        return inflate;
    }

    // Walks the directory tree breadth-first and collects image and gif files, or videos
    public static List listMedia(StatusImageFragment fragment, File file) {
        ArrayList arrayList = new ArrayList();
        try {
            // A missing root folder makes listFiles return null and Arrays.asList throw. The catch
            // then returns an empty list, or a partial one if a nested folder fails.
            LinkedList linkedList = new LinkedList(Arrays.asList(file.listFiles()));
            while (!linkedList.isEmpty()) {
                File file2 = (File) linkedList.remove();
                if (file2.isDirectory()) {
                    linkedList.addAll(Arrays.asList(file2.listFiles()));
                } else if (fragment.type.equals("video") ? file2.getName().endsWith(".mp4") : file2.getName().endsWith(".jpg") || file2.getName().endsWith(".gif")) {
                    arrayList.add(file2);
                }
            }
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
        return arrayList;
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadStatusTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts.
            StatusImageFragment.this.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... strArr) {
            try {
                // This local shadows the fragment's type field, but statuses(), listMedia and
                // onPostExecute still read the field.
                String type = StatusImageFragment.this.statPresenter.getAppType();
                // 65535 marks "no match". Any app type other than the three below leaves it
                // unchanged, no branch runs, and the registry list keeps its previous contents
                // without being cleared.
                char c = 65535;
                // The hash picks a candidate and equals confirms it, since different strings can
                // share a hash. "w" hashes to 119, and "wb" hashes to 119 * 31 + 98 = 3787.
                switch (type.hashCode()) {
                    case 119:
                        if (type.equals("w")) {
                            c = 0;
                        }
                        break;
                    case 3787:
                        if (type.equals("wb")) {
                            c = 1;
                        }
                        break;
                    case 112915190:
                        if (type.equals("wball")) {
                            c = 2;
                        }
                        break;
                }
                if (c == 0) {
                    // API levels above 29 read the folder under Android/media/<package>. Level 29
                    // and below read the folder at the storage root.
                    if (Build.VERSION.SDK_INT > 29) {
                        statusPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
                    } else {
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
                    }
                    File file = new File(StatusImageFragment.this.statusPath);
                    statuses().clear();
                    statuses().addAll(listMedia(StatusImageFragment.this, file));
                } else if (c == 1) {
                    if (Build.VERSION.SDK_INT > 29) {
                        statusPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
                    } else {
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
                    }
                    File file = new File(StatusImageFragment.this.statusPath);
                    statuses().clear();
                    statuses().addAll(listMedia(StatusImageFragment.this, file));
                } else if (c == 2) {
                    // Collect statuses of both apps into one list
                    if (Build.VERSION.SDK_INT > 29) {
                        statusPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
                    } else {
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
                    }
                    File file = new File(StatusImageFragment.this.statusPath);
                    // The list is cleared once before the first folder, and the second folder's
                    // files are appended. For example, 3 files in the first folder and 2 in the
                    // second give 5 entries, with the first folder's files first.
                    statuses().clear();
                    statuses().addAll(listMedia(StatusImageFragment.this, file));

                    if (Build.VERSION.SDK_INT > 29) {
                        statusPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
                    } else {
                        statusPath = Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
                    }
                    // statusPath is left holding the second folder's path.
                    File file2 = new File(StatusImageFragment.this.statusPath);
                    statuses().addAll(listMedia(StatusImageFragment.this, file2));
                    // Same result as the return after the catch.
                    return null;
                }
            } catch (Exception e) {
                // A failure leaves whatever was collected so far in the registry list.
                Log.d("error", e.toString());
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            // Runs on the main thread. The list may be partial if the background scan threw.
            if (statuses().size() == 0) {
                StatusImageFragment.this.noData.setVisibility(View.VISIBLE);
                // No adapter is set here, so one attached by an earlier run stays on the grid.
                StatusImageFragment.this.progressbar.setVisibility(View.GONE);
            } else {
                StatusImageFragment.this.noData.setVisibility(View.GONE);
                // The fragment's type, "image" or "video", is passed as the adapter's type
                // argument.
                StatusImageFragment.this.adapter = new StatGridAdapter(StatusImageFragment.this.getActivity(), statuses(), type, StatusImageFragment.this.statPresenter);
                StatusImageFragment.this.recyclerView.setAdapter(StatusImageFragment.this.adapter);
                // Set together with the new adapter so the bottom-in animation applies to the
                // freshly bound items.
                StatusImageFragment.this.recyclerView.setLayoutAnimation(StatusImageFragment.this.layoutAnimationController);
                StatusImageFragment.this.progressbar.setVisibility(View.GONE);
            }
            super.onPostExecute(str);
        }
    }
}
