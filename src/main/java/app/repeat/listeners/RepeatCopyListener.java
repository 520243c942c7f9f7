/*
 * Click handler that copies the repeat screen's generated output to the system clipboard and
 * reports the result with a short toast.
 */
package app.repeat.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import common.text.TextUtil;

import com.dorravel.whatsone.repeat.repeatMain;

public final class RepeatCopyListener implements android.view.View.OnClickListener {
   
   public final repeatMain activity;
   
   public RepeatCopyListener(repeatMain activity) {
      super();
      this.activity = activity;
   }
   
   public final void onClick(android.view.View it) {
      String msg;
      // Using clipboard to copy the string
      if (!TextUtil.isEmpty(activity.pasteBox)) {
         // An empty output box skips the clipboard step, so the clipboard keeps whatever it held
         // before.
         ClipboardManager clipboard =
                 (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
         String string = activity.pasteBox.getText().toString();
         // The label is only a description attached to the clip; the copied content is the box
         // text.
         final ClipData clip = ClipData.newPlainText("Label", string);
         clipboard.setPrimaryClip(clip);
         msg = "Text copied";
      } else {
         msg = "Generate text to copy !";
      }
      // Both branches end here, so each tap shows exactly one toast.
      Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
   }
}
