/*
 * Click handler that empties the repeat screen's output box by setting its text to an empty
 * string; other fields keep their contents.
 */
package app.repeat.listeners;

import android.view.View;

import com.dorravel.whatsone.repeat.repeatMain;

public final class RepeatClearListener implements android.view.View.OnClickListener {
   
   public final repeatMain activity;
   
   public RepeatClearListener(repeatMain activity) {
      super();
      this.activity = activity;
   }
   
   public final void onClick(android.view.View it) {
      activity.pasteBox.setText("");
   }
}
