/*
 * Click handler that shows a short help toast telling the user to open Whatsapp, view a status,
 * then return to this app.
 */
package app.stat.listeners;

import android.view.View;
import android.widget.Toast;

import com.dorravel.whatsone.Stat.Activity.StatMain;

public final class StatHelpToastListener implements android.view.View.OnClickListener {
   
   public final StatMain activity;
   
   public  StatHelpToastListener(StatMain activity) {
      super();
      this.activity = activity;
   }
   
   public final void onClick(android.view.View it) {
      // The newlines put each step on its own line.
      Toast.makeText(activity, "*Open Whatsapp\n*View Status\n*Return to this app", Toast.LENGTH_SHORT).show();
   }
}
