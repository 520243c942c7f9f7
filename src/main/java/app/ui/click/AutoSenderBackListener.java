package app.ui.click;

import android.view.View;

import com.dorravel.whatsone.automatic_msg_sender;

public final class AutoSenderBackListener implements View.OnClickListener {
  public final automatic_msg_sender automaticSender;

  public AutoSenderBackListener(automatic_msg_sender automaticSender) {
    this.automaticSender = automaticSender;
  }

  @Override
  public final void onClick(View view) {
    // Lets an on-screen button act exactly like the system back key.
    automaticSender.onBackPressed();
  }
}
