/*
 * Click handler that runs the repeat screen's back handling, just as pressing the system back
 * button would.
 */
package app.repeat.listeners;

import android.view.View;

import com.dorravel.whatsone.repeat.repeatMain;

public final class RepeatBackListener implements android.view.View.OnClickListener {
   
   public final repeatMain activity;
   
   public RepeatBackListener(repeatMain activity) {
      super();
      this.activity = activity;
   }
   
   public final void onClick(android.view.View it) {
      activity.onBackPressed();
   }
}
