/*
 * Binds a country code picker, a phone field, a message field and a send button, and hands the
 * whole activity to SendWhatsAppListener. The fields are public, and this class reads none of them
 * itself, nor phoneNumber or message.
 */
package com.dorravel.whatsone;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.SendWhatsAppListener;
import com.utils.AppUtils;

import com.hbb20.CountryCodePicker;

public class direct_message extends AppCompatActivity {

    public CountryCodePicker countryCodePicker;
    public EditText phoneInput;
    public EditText messageInput;
    public Button sendButton;

    /**
     * phoneNumber starts as null, while message starts as an empty string.
     */
    public String phoneNumber, message="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_message);
        AppUtils.setStatusBarColor(this, R.color.background);

        countryCodePicker = findViewById(R.id.countrycode);
        phoneInput = findViewById(R.id.phoneNo);
        messageInput = findViewById(R.id.msg);
        sendButton = findViewById(R.id.sendbttn);

        // The listener is attached last, once every view field has been bound.
        sendButton.setOnClickListener(new SendWhatsAppListener(this));
    }
}
