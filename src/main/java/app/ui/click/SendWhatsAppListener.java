package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorravel.whatsone.direct_message;

public final class SendWhatsAppListener implements View.OnClickListener {
  public final direct_message directMessage;

  public SendWhatsAppListener(direct_message directMessage) {
    this.directMessage = directMessage;
  }

  @Override
  public final void onClick(View view) {
    direct_message dm = directMessage;
    dm.message = dm.messageInput.getText().toString();
    dm.phoneNumber = dm.phoneInput.getText().toString();
    // The raw number is read only for this emptiness check; once it passes, the picker's full
    // number replaces it.
    if (!dm.message.isEmpty() && !dm.phoneNumber.isEmpty()) {
      // Let the country code picker prepend the selected country code
      dm.countryCodePicker.registerCarrierNumberEditText(dm.phoneInput);
      dm.phoneNumber = dm.countryCodePicker.getFullNumber();
      // The message is encoded so spaces and "&" stay inside the text parameter, e.g. "hi & bye"
      // becomes "hi%20%26%20bye".
      dm.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://api.whatsapp.com/send?phone=" + dm.phoneNumber + "&text="
              + Uri.encode(dm.message))));
      // Inputs are cleared only after sending, so a rejected attempt keeps what was typed.
      dm.messageInput.setText("");
      dm.phoneInput.setText("");
    } else {
      Toast.makeText(dm, "Please fill the the above boxes", Toast.LENGTH_LONG).show();
    }
  }
}
