/*
 * Click handler that copies the output view's current text to the clipboard and confirms with a
 * toast.
 */
package app.text.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import common.text.TextUtil;

import com.dorravel.whatsone.rv.revM;

public final class TextCopyListener implements android.view.View.OnClickListener {
   
   public final revM activity;
   
   public final TextView output;
   
   public  TextCopyListener(revM activity, TextView output) {
      super();
      this.activity = activity;
      this.output = output;
   }
   
   public final void onClick(android.view.View it) {
      String msg;
      // The check looks at the input field, not the output, so any non-empty input copies whatever
      // the output view shows, including text left from an earlier action.
      if (!TextUtil.isEmpty(activity.inputText)) {
         ClipboardManager clipboard =
                 (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
         String oText = output.getText().toString();
         final ClipData clip = ClipData.newPlainText("Label", oText);
         clipboard.setPrimaryClip(clip);
         msg = "Text copied";
      } else {
         msg = "Generate something first !";
      }
      // Both branches end here, so each tap shows exactly one toast.
      Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
   }
}
