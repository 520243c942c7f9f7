package com.dorravel.whatsone.imgSender;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.media.Attachment;
import c.f.a.imgsender.AccessibilityPromptListener;
import c.f.a.imgsender.AdLoadCallback;
import c.f.a.permission.PermissionDialog;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.bulkFile;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.BasePermissionListener;
import com.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The media sender: images picked from the gallery go with the message to each number, count
 * times, through ImgService. Results come back as "my.own.broadcast" toasts.
 */
public class ImgMain extends AppCompatActivity {
    public static final String TAG = "ImgMain";
    public static final int PICK_IMAGE = 1;
    public RewardedAd rewardedAd;
    public AlertDialog loadingDialog;
    public EditText messageInput, numberInput, countInput;
    public List<Attachment> attachments = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each pick adds one image.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) attachments.add(new Attachment(data.getData()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_main);
        AppUtils.setStatusBarColor(this, R.color.background);
        messageInput = findViewById(R.id.txt_messageI);
        numberInput = findViewById(R.id.txt_mobile_numberI);
        countInput = findViewById(R.id.txt_countI);
        loadingDialog = new AlertDialog.Builder(this).setMessage("Loading…").setCancelable(false).create();

        Dexter.withContext(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new BasePermissionListener()).check();
        // Users without the purchase get a full-screen ad on send.
        if (!getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("purchase", false))
            RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AdLoadCallback(this));

        findViewById(R.id.btn_imagesI).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.btn_whatsAppI).setOnClickListener(v -> send());
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("my.own.broadcast"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    public void send() {
        String services = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1 || services == null
                || !Arrays.asList(services.split(":")).contains(getPackageName() + "/" + ImgAccessibilityService.class.getName())) {
            Bundle bundle = new Bundle();
            bundle.putString("permission_dialog_title", getString(R.string.permission_dialog_title));
            bundle.putString("permission_dialog_msg", getString(R.string.accesibility_permission_dialog_msg));
            new PermissionDialog(this).showDialog(bundle, new AccessibilityPromptListener(this));
            return;
        }
        String message = messageInput.getText().toString();
        String numbers = numberInput.getText().toString();
        String count = countInput.getText().toString();
        String refusal = message.isEmpty() ? "Please type a message" : numbers.isEmpty() ? "Please enter a number"
                : count.isEmpty() || Integer.parseInt(count) == 0 ? "Please choose a count" : null;
        if (refusal != null) {
            Toast.makeText(this, refusal, Toast.LENGTH_SHORT).show();
            return;
        }
        if (rewardedAd != null) {
            loadingDialog.show();
            rewardedAd.show(this, null);
        }
        ImgService.startSending(getApplicationContext(), message, bulkFile.numbers(numbers), count, null, attachments, null);
    }

    /** Shows each broadcast's "result" extra as a short toast. */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, intent.getStringExtra("result"), Toast.LENGTH_SHORT).show();
        }
    };
}
