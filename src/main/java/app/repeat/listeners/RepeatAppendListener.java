package app.repeat.listeners;

import android.view.View;
import android.widget.Toast;

import common.text.TextUtil;

import com.dorravel.whatsone.repeat.repeatMain;

public final class RepeatAppendListener implements android.view.View.OnClickListener {
   
   public final repeatMain activity;
   
   public RepeatAppendListener(repeatMain activity) {
      super();
      this.activity = activity;
   }
   
   /**
    * Checks run in order: message, then count, then range. The first failing check shows its toast
    * and nothing is appended.
    */
   public final void onClick(android.view.View it) {
      String msg;
      if (!TextUtil.isEmpty(activity.repeatMessage)) {
         if (!TextUtil.isEmpty(activity.repeatCount)) {
            int l;
            // Converting the <StringEditText> to <Integer>
            String mCount = activity.repeatCount.getText().toString();
            int count;
            try {
               count = Integer.parseInt(mCount);
            } catch (NumberFormatException e) {
               // Only digits can be typed, so a count too long for an int is past the limit too.
               count = Integer.MAX_VALUE;
            }

            // Counts of 500 or more are rejected. A count of 3 appends the message three times,
            // each followed by a newline. A count of 0 appends nothing.
            if (count < 500) {
               // Looping the count 'number of time' to append the set of string
               for( l = 0; l < count; l++  ) {
                  String message = activity.repeatMessage.getText().toString() + "\n";
                  activity.pasteBox.append(message);
               }
            } else {
               msg = "Enter a count less than 500";
               Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
         } else {
            msg = "Enter a count";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
         }
      } else {
         msg = "Enter a message";
         Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
      }
   }
}
