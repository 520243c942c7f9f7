package com.dorravel.whatsone.imgSender;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.media.Attachment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares the attachments and the file with each number's WhatsApp chat, count times, and
 * broadcasts "my.own.broadcast" with a "result" line after each share.
 */
public class ImgService extends IntentService {

    public ImgService() {
        super("ImgService");
    }

    /**
     * count and delay (seconds after each share; 8 when null or empty) are passed as text; path
     * (may be null) is a file to share after the attachments.
     */
    public static void startSending(Context context, String message, String[] numbers, String count, String delay, List<Attachment> attachments, String path) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Attachment attachment : attachments) uris.add(attachment.uri);
        context.startService(new Intent(context, ImgService.class).putExtra("message", message).putExtra("numbers", numbers)
                .putExtra("count", count).putExtra("delay", delay).putParcelableArrayListExtra("uris", uris).putExtra("path", path));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            List<Uri> uris = new ArrayList<>(intent.<Uri>getParcelableArrayListExtra("uris"));
            String path = intent.getStringExtra("path");
            // The file goes out through the app's FileProvider, so it must lie under provider_paths.
            if (path != null) uris.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)));
            int count = Integer.parseInt(intent.getStringExtra("count"));
            String delay = intent.getStringExtra("delay");
            long pause = delay == null || delay.isEmpty() ? 8000 : Integer.parseInt(delay) * 1000L;
            for (String number : intent.getStringArrayExtra("numbers")) {
                for (int i = 0; i < count; i++) {
                    for (Uri uri : uris) {
                        String type = getContentResolver().getType(uri);
                        Intent share = new Intent(Intent.ACTION_SEND).setPackage("com.whatsapp").setType(type == null ? "*/*" : type)
                                .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, intent.getStringExtra("message"))
                                .putExtra("jid", number + "@s.whatsapp.net")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (share.resolveActivity(getPackageManager()) == null) {
                            broadcastResult("WhatsApp Not installed");
                            return;
                        }
                        startActivity(share);
                        // Gives WhatsApp and the accessibility service time to send before the next share.
                        SystemClock.sleep(pause);
                        broadcastResult("Completed: " + number);
                    }
                }
            }
        } catch (Exception e) {
            broadcastResult("Result: " + e);
        }
    }

    public final void broadcastResult(String result) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("my.own.broadcast").putExtra("result", result));
    }
}
