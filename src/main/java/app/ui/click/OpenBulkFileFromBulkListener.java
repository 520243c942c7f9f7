package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.dorravel.whatsone.bulk_senderType;
import com.dorravel.whatsone.bulkFile;

public final class OpenBulkFileFromBulkListener implements View.OnClickListener {
  public final bulk_senderType bulkSender;

  public OpenBulkFileFromBulkListener(bulk_senderType bulkSender) {
    this.bulkSender = bulkSender;
  }

  @Override
  public final void onClick(View view) {
    // Opens the file sender above bulk_senderType, which back returns to.
    bulkSender.startActivity(new Intent(bulkSender, bulkFile.class));
  }
}
