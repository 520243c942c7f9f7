/*
 * Shows the state of scheduled message work. It copies the time string held in
 * automatic_msg_sender.scheduledTime into a text view. It also observes WorkManager's infos for
 * the send_message_work tag and writes each state into a status view. observeScheduledWork runs
 * once from onCreate after the views are bound; the refresh, cancel and back listeners each
 * receive this activity.
 */
package com.dorravel.whatsone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.ui.click.CancelScheduleListener;
import app.ui.click.RefreshScheduleListener;
import app.ui.click.ScheduleBackListener;
import com.utils.AppUtils;

import com.facebook.ads.InterstitialAd;

import java.util.List;

public class scheduled_workList extends AppCompatActivity {

    /**
     * Uses MainActivity's simple name, not this class's, so any log lines tagged with it read
     * "MainActivity".
     */
    public final String logTag = MainActivity.class.getSimpleName();

    public TextView timeTextView,statusTextView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduled_work_list);
        AppUtils.setStatusBarColor(this, R.color.background);

        timeTextView = findViewById(R.id.TextTime);
        statusTextView = findViewById(R.id.TimeStatus);

        Button cancelButton = findViewById(R.id.CancelButton);
        View refreshButton = findViewById(R.id.scheduled_refresh);

        View backArrow = findViewById(R.id.backArrowSchedule);

        // This call must come after both text views are found, since it writes to them; calling it
        // earlier would throw a NullPointerException.
        observeScheduledWork();

        backArrow.setOnClickListener(new ScheduleBackListener(this));
        refreshButton.setOnClickListener(new RefreshScheduleListener(this));
        cancelButton.setOnClickListener(new CancelScheduleListener(this));

    }

    public final void observeScheduledWork() {
        // Read from automatic_msg_sender on creation and on each refresh.
        String time = automatic_msg_sender.scheduledTime;
        timeTextView.setText(time);
        WorkManager workManager = WorkManager.getInstance(this);

        // Observe the work infos of all jobs tagged "send_message_work". This tag must match the
        // one used when the work was enqueued, or the list comes back empty.
        LiveData<List<WorkInfo>> workInfoLiveData = workManager.getWorkInfosByTagLiveData("send_message_work");

        // The observer is tied to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        workInfoLiveData.observe(this, new Observer<List<WorkInfo>>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onChanged(List<WorkInfo> workInfoList) {
                // Every info overwrites the same view, so with two tagged jobs only the second
                // one's state, such as ENQUEUED, stays visible; an empty list leaves the previous
                // text in place.
                for (WorkInfo workInfo : workInfoList) {
                    statusTextView.setText("" + workInfo.getState());
                }
            }
        });
    }
}
