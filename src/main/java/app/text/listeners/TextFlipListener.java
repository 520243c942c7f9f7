/*
 * Click handler that turns the input text upside down. Each character found in a fixed table is
 * swapped for its counterpart, then the whole string is reversed and written to the output view;
 * empty input shows a toast instead.
 */
package app.text.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import common.text.TextUtil;

import com.dorravel.whatsone.rv.revM;

public final class TextFlipListener implements android.view.View.OnClickListener {
   
   public final revM activity;
   
   public final TextView output;
   
   public  TextFlipListener(revM activity, TextView output) {
      super();
      this.activity = activity;
      this.output = output;
   }
   
   public final void onClick(android.view.View it) {
      if (!TextUtil.isEmpty(activity.inputText)) {
         String inputString = activity.inputText.getText().toString();
         // The two tables are matched by index: the character at position i in normal maps to
         // position i in flipped, so both must keep the same order.
         String normal = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ?!.,";
         String flipped = "0\u0196\u1105\u0190\u3123\u03db9\u312586\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez\u2200q\u0186p\u018e\u2132\u05e4HI\u017f\u029e\u02e5WNO\u0500Q\u0279S\u2534\u2229\u039bMX\u2144Z\u00bf\u00a1\u02d9'";

         String returnString = "";
         for (int i = 0; i < inputString.length(); i++) {
            char c;
            StringBuilder builder = TextUtil.newBuilder(returnString);
            c = inputString.charAt(i);

            // A character missing from the table, such as a space or '-', is appended unchanged.
            int index = normal.indexOf(c);
            if (index != -1) {
               char fc = flipped.charAt(index);
               c = fc;
            }
            builder.append(c);
            returnString = builder.toString();
         }

         StringBuilder brd  = new StringBuilder(returnString);
         StringBuilder flipText = new StringBuilder();
         // Reversing after the mapping puts the last character first, so "ab" comes out as b's
         // counterpart followed by a's.
         flipped(flipText, brd);
         output.setText(flipText.toString());
      } else {
         String msg = "Enter a text to flip";
         Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
      }
   }
   
   /**
    * Reverses inputString in place, then appends it to target, so the caller's builder is changed
    * as well.
    */
   private static final StringBuilder flipped(StringBuilder target, StringBuilder inputString) {
      target = target.append(inputString.reverse().toString());
      return target;
   }
}
