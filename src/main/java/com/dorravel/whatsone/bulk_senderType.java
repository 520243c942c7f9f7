/*
 * Sets up a menu screen. After inflating the layout and tinting the status bar, it binds a back
 * arrow and three cards (bulkMediaCard, bulkMsgCard, bulkFileCard) to click listeners that each
 * receive this activity, so what each tap does lives in those listener classes.
 */
package com.dorravel.whatsone;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.BulkSenderBackListener;
import app.ui.click.OpenBulkFileFromBulkListener;
import app.ui.click.OpenBulkMsgFromBulkListener;
import app.ui.click.OpenImgMainFromBulkListener;
import com.utils.AppUtils;

import soup.neumorphism.NeumorphCardView;

public class bulk_senderType extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_sender_type);
        AppUtils.setStatusBarColor(this, R.color.background);

        // The back arrow is fetched as a plain View, so any view type with that id in the layout
        // works.
        View backArrow = findViewById(R.id.backArrowBulk);

        NeumorphCardView openMediaSender = findViewById(R.id.bulkMediaCard);
        NeumorphCardView openMessageSender = findViewById(R.id.bulkMsgCard);
        NeumorphCardView openFileSender = findViewById(R.id.bulkFileCard);

        backArrow.setOnClickListener(new BulkSenderBackListener(this));
        openMediaSender.setOnClickListener(new OpenImgMainFromBulkListener(this));
        openMessageSender.setOnClickListener(new OpenBulkMsgFromBulkListener(this));
        openFileSender.setOnClickListener(new OpenBulkFileFromBulkListener(this));
    }
}
