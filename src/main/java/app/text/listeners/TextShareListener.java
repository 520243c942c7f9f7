/*
 * Click handler that offers the output view's text to other apps through a plain-text send intent,
 * or shows a toast when the input is empty.
 */
package app.text.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import common.text.TextUtil;

import com.dorravel.whatsone.rv.revM;

public final class TextShareListener implements android.view.View.OnClickListener {
   
   public final revM activity;
   
   public final TextView output;
   
   public  TextShareListener(revM activity, TextView output) {
      super();
      this.activity = activity;
      this.output = output;
   }
   
   public final void onClick(android.view.View it) {
      // The check is on the input field, while the shared text is taken from the output view.
      if (!TextUtil.isEmpty(activity.inputText)) {
         Intent sendIntent = new Intent();
         sendIntent.setAction(Intent.ACTION_SEND);
         sendIntent.putExtra(Intent.EXTRA_TEXT, output.getText());
         sendIntent.setType("text/plain");
         // No chooser wraps the intent, so the system resolves the target app itself.
         activity.startActivity(sendIntent);
      } else {
         String msg = "Generate something first !";
         Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
      }
   }
}
