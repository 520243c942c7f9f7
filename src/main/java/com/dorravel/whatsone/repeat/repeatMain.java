/*
 * Binds the repeat screen's views into public fields and gives each of its four buttons a listener
 * object built with this activity. All button behaviour lives in those listener classes, which can
 * reach the fields because they are public. The activity holds no other logic.
 */
package com.dorravel.whatsone.repeat;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.utils.AppUtils;

import app.repeat.listeners.RepeatBackListener;
import app.repeat.listeners.RepeatAppendListener;
import app.repeat.listeners.RepeatClearListener;
import app.repeat.listeners.RepeatCopyListener;

import com.dorravel.whatsone.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphImageButton;

public class repeatMain extends AppCompatActivity {

    /**
     * Public so the listeners, which receive this activity, can read and change these views; all
     * of them are set in onCreate before any listener is attached.
     */
    public EditText pasteBox;
    public EditText repeatMessage;
    public EditText repeatCount;
    public NeumorphButton generateButton;
    public NeumorphButton copyButton;
    public ImageView backButton;
    public NeumorphImageButton deleteCopyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_main);

        AppUtils.setStatusBarColor(this, R.color.background);

        pasteBox = findViewById(R.id.pasteBox);
        repeatMessage = findViewById(R.id.msgRepeat);
        repeatCount = findViewById(R.id.countEdit);
        generateButton = findViewById(R.id.btn_generate);
        copyButton = findViewById(R.id.btn_copy);
        backButton = findViewById(R.id.backRepeat);
        deleteCopyButton = findViewById(R.id.deleteCopy);


        // Listeners are attached only after every findViewById call above, so each one is built
        // after all the fields have been assigned.
        backButton.setOnClickListener(new RepeatBackListener(this));

        generateButton.setOnClickListener(new RepeatAppendListener(this));

        copyButton.setOnClickListener(new RepeatCopyListener(this));

        deleteCopyButton.setOnClickListener(new RepeatClearListener(this));

    }
}
