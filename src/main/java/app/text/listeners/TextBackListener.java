/*
 * Click handler for the text tools screen that runs its back handling, as the system back button
 * would.
 */
package app.text.listeners;

import android.view.View;

import com.dorravel.whatsone.rv.revM;

public final class TextBackListener implements android.view.View.OnClickListener {
   
   public final revM activity;
   
   public  TextBackListener(revM activity) {
      super();
      this.activity = activity;
   }
   
   public final void onClick(android.view.View it) {
      activity.onBackPressed();
   }
}
