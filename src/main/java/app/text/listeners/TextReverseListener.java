/*
 * Click handler that writes the input text, reversed character by character, into the output view,
 * or shows a toast when the input is empty.
 */
package app.text.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import common.text.TextUtil;

import com.dorravel.whatsone.rv.revM;

public final class TextReverseListener implements android.view.View.OnClickListener {
   
   public final revM activity;
   
   public final TextView output;
   
   public  TextReverseListener(revM activity, TextView output) {
      super();
      this.activity = activity;
      this.output = output;
   }
   
   public final void onClick(android.view.View it) {
      if (!TextUtil.isEmpty(activity.inputText)) {
         String inputString = activity.inputText.getText().toString();
         // For input "abc" the copy is reversed and appended to the empty builder, which gives
         // "cba".
         StringBuilder sb = new StringBuilder(inputString);
         StringBuilder reversedText = new StringBuilder();
         reverse(reversedText, sb);
         output.setText(reversedText.toString());
      } else {
         String msg = "Enter a text to reverse";
         Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
      }
   }
   
   /**
    * Reverses the source in place and appends it to target. StringBuilder.reverse keeps surrogate
    * pairs together, so emoji stay intact.
    */
   private static final StringBuilder reverse(StringBuilder target, StringBuilder inputString) {
   
      target = target.append(inputString.reverse().toString());
      return target;
   }
}
