package app.ui.click;

import android.view.View;
import android.widget.Toast;

import com.dorravel.whatsone.scheduled_workList;

public final class RefreshScheduleListener implements View.OnClickListener {
  public final scheduled_workList scheduleWork;

  public RefreshScheduleListener(scheduled_workList scheduleWork) {
    this.scheduleWork = scheduleWork;
  }

  @Override
  public final void onClick(View view) {
    scheduleWork.observeScheduledWork();
    // Shown as soon as observeScheduledWork returns; its outcome is not checked.
    Toast.makeText(scheduleWork, "Refreshed", Toast.LENGTH_SHORT).show();
  }
}
