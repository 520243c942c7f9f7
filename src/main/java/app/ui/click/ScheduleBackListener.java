package app.ui.click;

import android.view.View;

import com.dorravel.whatsone.scheduled_workList;

public final class ScheduleBackListener implements View.OnClickListener {
  public final scheduled_workList scheduleWork;

  public ScheduleBackListener(scheduled_workList scheduleWork) {
    this.scheduleWork = scheduleWork;
  }

  @Override
  public final void onClick(View view) {
    // Lets an on-screen button act like the system back key.
    scheduleWork.onBackPressed();
  }
}
