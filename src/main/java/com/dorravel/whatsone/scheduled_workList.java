package com.dorravel.whatsone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import b.c0.x.l;
import b.c0.x.t.r;
import b.c0.x.t.t;
import b.c0.x.t.u;
import b.v.h_2;
import b.v.i;
import b.v.m;

import app.ui.click.CancelScheduleListener;
import app.ui.click.RefreshScheduleListener;
import app.ui.click.ScheduleBackListener;
import com.utils.AppUtils;

import com.facebook.ads.InterstitialAd;

import java.util.List;
import java.util.Locale;

/**
 * Shows the scheduled send time and the state of every job tagged "send_message_work". The buttons
 * delegate to listeners that receive this activity.
 */
public class scheduled_workList extends AppCompatActivity {

    /**
     * This uses MainActivity's name, so log lines from this screen carry that tag.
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

        observeScheduledWork();

        backArrow.setOnClickListener(new ScheduleBackListener(this));
        refreshButton.setOnClickListener(new RefreshScheduleListener(this));
        cancelButton.setOnClickListener(new CancelScheduleListener(this));

    }

    public final void observeScheduledWork() {
        // Read once at creation from automatic_msg_sender. The displayed time is set only here.
        String time = automatic_msg_sender.scheduledTime;
        timeTextView.setText(time);
        l workManager = l.d(this);
        u workSpecDao = (u) workManager.g.v();

        // Query the work infos of all jobs tagged "send_message_work"
        b.v.l query = b.v.l.x("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag=?)",
                1);
        // Binds the single placeholder. This tag must match the one used when the work was
        // enqueued, or the list comes back empty.
        query.g(1, "send_message_work");
        i tracker = workSpecDao.a.e;
        // Changes to these tables re-run the query. Any name the tracker does not know aborts with
        // IllegalArgumentException before any LiveData is built.
        String[] tableNames = {"WorkTag", "WorkProgress", "workspec", "worktag"};
        t queryCallable = new t(workSpecDao, query);
        h_2 container = tracker.k;
        String[] resolvedTables = tracker.d(tableNames);
        for (String table : resolvedTables) {
            if (!tracker.b.containsKey(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        LiveData tagLiveData = new m<>(container.b, container, true, queryCallable, resolvedTables);

        // Map the query results to work infos on the task executor
        b.c.a.c.a_2<List<r.c_2>, List<b.c0.r>> mapper = r.b_4;
        b.c0.x.u.x.a_2 taskExecutor = workManager.h;
        // This lock is shared with the mapping observer that converts rows into work infos on the
        // task executor.
        Object lock = new Object();
        b.p.m workInfoLiveData = new b.p.m<>();
        b.c0.x.u.h_2 mappingObserver = new b.c0.x.u.h_2(taskExecutor, lock, mapper, workInfoLiveData);
        b.p.m.a_2 source = new b.p.m.a_2<>(tagLiveData, mappingObserver);
        b.p.m.a_2 existingSource = (b.p.m.a_2) workInfoLiveData.l.h(tagLiveData, source);
        // Adding the same source again is accepted only with the same observer. A different
        // observer is rejected.
        if (existingSource != null && existingSource.b != mappingObserver) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // The source is subscribed at once only when it is new and d() reports true.
        if (existingSource == null && workInfoLiveData.d()) {
            tagLiveData.f(source);
        }

        // Updates are tied to this activity's lifecycle.
        workInfoLiveData.e(this, new Observer() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onChanged(Object workInfoList) {
                // Each work info overwrites the text, so with several jobs only the last state
                // stays visible. An empty list leaves the previous text.
                for (b.c0.r workInfo : (List<b.c0.r>) workInfoList) {
                    statusTextView.setText("" + workInfo.b);
                }
            }
        });
    }
}
