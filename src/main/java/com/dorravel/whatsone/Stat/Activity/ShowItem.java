package com.dorravel.whatsone.Stat.Activity;

import android.annotation.SuppressLint;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorravel.whatsone.R;
import com.utils.AppUtils;

import app.stat.adapters.MediaPagerAdapter;
import app.stat.listeners.ScanCompletedListener;
import app.stat.presenter.StatusRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Pages through one grid's statuses ("image", "video" or "all", the saved ones) from the tapped
 * one on, and saves the page shown into the "status" folder that the download tab lists.
 */
public class ShowItem extends AppCompatActivity {
    public ViewPager viewPager;
    public List<File> files;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stat_show_item);
        AppUtils.setStatusBarColor(this, R.color.background);
        String type = getIntent().getStringExtra("type");
        files = type.equals("image") ? StatusRegistry.statusImages : type.equals("video") ? StatusRegistry.statusVideos : StatusRegistry.savedStatuses;
        viewPager = findViewById(R.id.viewPager_show_item);
        viewPager.setAdapter(new MediaPagerAdapter(this, files, type));
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.button_save_show_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveTask().execute(files.get(viewPager.getCurrentItem()));
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveTask extends AsyncTask<File, Void, File> {

        @Override
        public File doInBackground(File... source) {
            File copy = new File(Environment.getExternalStorageDirectory() + "/status/", source[0].getName());
            copy.getParentFile().mkdirs();
            if (copy.equals(source[0])) {
                // A download-tab item already is the copy; writing it onto itself would empty it.
                return copy;
            }
            try (InputStream in = new FileInputStream(source[0]); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return copy;
            } catch (Exception e) {
                Log.d("error", e.toString());
                return null;
            }
        }

        @Override
        public void onPostExecute(File copy) {
            if (copy != null) {
                // Lets the gallery find the copy.
                MediaScannerConnection.scanFile(ShowItem.this, new String[]{copy.getPath()}, null, new ScanCompletedListener(this));
            }
            Toast.makeText(ShowItem.this, copy != null ? "Saved to the status folder" : "Could not save", Toast.LENGTH_SHORT).show();
        }
    }
}
