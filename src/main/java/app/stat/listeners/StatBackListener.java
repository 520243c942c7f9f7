/*
 * Click handler for the status screen that runs its back handling, as if the system back button
 * were pressed.
 */
package app.stat.listeners;

import android.view.View;

import com.dorravel.whatsone.Stat.Activity.StatMain;

public final class StatBackListener implements android.view.View.OnClickListener {
   
   public final StatMain activity;
   
   public  StatBackListener(StatMain activity) {
      super();
      this.activity = activity;
   }
   
   public final void onClick(android.view.View it) {
      activity.onBackPressed();
   }
}
