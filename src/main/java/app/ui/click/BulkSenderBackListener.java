package app.ui.click;

import android.view.View;

import com.dorravel.whatsone.bulk_senderType;

public final class BulkSenderBackListener implements View.OnClickListener {
  public final bulk_senderType bulkSender;

  public BulkSenderBackListener(bulk_senderType bulkSender) {
    this.bulkSender = bulkSender;
  }

  @Override
  public final void onClick(View view) {
    // Lets an on-screen button act like the system back key.
    bulkSender.onBackPressed();
  }
}
