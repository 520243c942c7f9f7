package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.bulk_senderType;
import com.dorravel.whatsone.msgB.bulkMsg;

public final class OpenBulkMsgFromBulkListener implements View.OnClickListener {
  public final bulk_senderType bulkSender;

  public OpenBulkMsgFromBulkListener(bulk_senderType bulkSender) {
    this.bulkSender = bulkSender;
  }

  @Override
  public final void onClick(View view) {
    // Same target as OpenBulkMsgListener, but launched from bulk_senderType, which back returns
    // to.
    bulkSender.startActivity(new Intent(bulkSender, bulkMsg.class));
  }
}
