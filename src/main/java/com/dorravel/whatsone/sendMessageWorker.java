package com.dorravel.whatsone;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.net.URLEncoder;
import java.util.Objects;

/**
 * Sends the message to every contact count times through WhatsApp, with or without an attachment,
 * and broadcasts a line after each send.
 */
public class sendMessageWorker extends Worker {
    public sendMessageWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String[] contacts;
        String count = getInputData().getString("count");
        String message = getInputData().getString("message");
        String attachmentPath = getInputData().getString("image");
        // Anything other than a String[] leaves contacts null. The length check below then throws
        // inside its try, nothing is sent and the work fails.
        Object temp = getInputData().getKeyValueMap().get("contacts");
        if (temp instanceof String[]) {
            contacts =  (String[]) temp;
        } else {
            contacts = null;
        }

        if (attachmentPath != null) {
            // Share the attachment with each contact through WhatsApp
            try {
                PackageManager packageManager = getApplicationContext().getPackageManager();
                if (contacts.length != 0) {
                    for (int i=0;i<contacts.length;i++){

                        // count is parsed on every loop test. A null or non-numeric value throws,
                        // and the outer catch ends all sending and fails the work. With "3", each
                        // contact gets three shares.
                        for (int a = 0; a < Integer.parseInt(count.toString());a++){
                            Intent i2 = new Intent("android.intent.action.MAIN");
                            String number = contacts[i];
                            // The authority is the package name plus ".provider". It must match
                            // the declared FileProvider, and the file must lie under a path that
                            // provider exposes.
                            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getApplicationContext().getPackageName() + ".provider", new File(attachmentPath));
                            i2.putExtra("android.intent.extra.STREAM", uri);
                            i2.putExtra("jid", number + "@s.whatsapp.net");
                            i2.putExtra("android.intent.extra.TEXT", message + "    ");
                            i2.setAction("android.intent.action.SEND");
                            i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Without this grant, WhatsApp could not open the content URI.
                            i2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            i2.setPackage("com.whatsapp");
                            String type = "";
                            String scheme = uri.getScheme();
                            // Content URIs take their type from the resolver. Others are typed by
                            // extension, so "photo.JPG" gives "jpg", which gives "image/jpeg".
                            if ("content".equals(scheme)) {
                                ContentResolver cr = getApplicationContext().getContentResolver();
                                type = cr.getType(uri);
                            } else {
                                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
                            }
                            i2.setType(type);
                            // When WhatsApp cannot handle the intent, the send is skipped and no
                            // progress is broadcast.
                            if (i2.resolveActivity(packageManager) != null) {
                                getApplicationContext().startActivity(i2);
                                // Each share blocks for 8 s, so 2 contacts at count 3 take about
                                // 48 s. An interrupt lands in the outer catch and stops all
                                // sending, failing the work.
                                Thread.sleep(8000);
                                broadcastProgress("Completed: "+number);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Error", e.toString());
                e.printStackTrace();
                return Result.failure();
            }

        } else {
            // Open a WhatsApp chat with the text prefilled for each contact
            try {
                if (contacts.length != 0) {
                    for (int i=0;i<contacts.length;i++){
                        for (int a = 0; a < Integer.parseInt(count);a++){
                            PackageManager packageManager = Objects.requireNonNull(getApplicationContext()).getPackageManager();
                            Intent i2 = new Intent("android.intent.action.VIEW");
                            try {
                                // The text is URL-encoded, and the phone goes in as given, e.g.
                                // "phone=919876543210".
                                String url = "https://api.whatsapp.com/send?phone=" + contacts[i] + "&text=" + URLEncoder.encode(message + "    ", "UTF-8");
                                i2.setPackage("com.whatsapp");
                                i2.setData(Uri.parse(url));
                                try {
                                    i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (i2.resolveActivity(packageManager) != null) {
                                        getApplicationContext().startActivity(i2);
                                        // The pause between text chats is 5 s. Errors here are
                                        // only printed, and the loop moves on to the next send.
                                        Thread.sleep(5000);
                                        broadcastProgress("Completed: "+contacts[i]);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return Result.failure();
            }
        }

        // A failure that ends all sending (missing contacts, a count that is no number) returns
        // failure above; a single send that fails inside the text loop is only printed.
        return Result.success();
    }

    public final void broadcastProgress(String message) {
        // Only receivers registered for "s.img.broadcast" get these progress lines.
        Intent intent = new Intent("s.img.broadcast");
        intent.putExtra("result", message);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
