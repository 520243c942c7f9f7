package com.dorravel.whatsone.rv;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorravel.whatsone.R;
import com.utils.AppUtils;

import app.text.listeners.TextBackListener;
import app.text.listeners.TextCopyListener;
import app.text.listeners.TextFlipListener;
import app.text.listeners.TextReverseListener;
import app.text.listeners.TextShareListener;

/**
 * Reverses or flips (upside down) the typed text; the result can be copied or shared.
 */
public class revM extends AppCompatActivity {

    public EditText inputText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rev_m);
        AppUtils.setStatusBarColor(this, R.color.background);

        inputText = findViewById(R.id.inputText);
        TextView output = findViewById(R.id.output);

        findViewById(R.id.backRev).setOnClickListener(new TextBackListener(this));
        findViewById(R.id.btn_reverse).setOnClickListener(new TextReverseListener(this, output));
        findViewById(R.id.btn_flip).setOnClickListener(new TextFlipListener(this, output));
        findViewById(R.id.btn_copyText).setOnClickListener(new TextCopyListener(this, output));
        findViewById(R.id.btn_share).setOnClickListener(new TextShareListener(this, output));
    }
}
