/*
 * Sends a text through WhatsApp to a list of numbers on the IntentService worker thread, and
 * reports what happened as local broadcasts. onHandleIntent reads the message, repeat count,
 * number array and a type extra from the incoming intent. When the type extra is present it only
 * shows a short toast. Otherwise it opens a WhatsApp view intent once per number per repetition.
 * Each outcome goes out through broadcastResult on the "b.msg.broadcast" action.
 */
package com.dorravel.whatsone.msgB;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.net.URLEncoder;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class MsgService extends IntentService {
    /**
     * Callers must set this action; onHandleIntent ignores intents with any other action.
     */
    private static final String ACTION_WHATSAPP = "com.dorravel.whatsone.msgB.action.WHATSAPP";

    /**
     * PARAM1 carries the message text, PARAM2 the repeat count as a decimal string, PARAM3 the
     * array of numbers, and PARAM4 a type string whose presence selects the toast-only path.
     */
    private static final String EXTRA_PARAM1 = "com.dorravel.whatsone.msgB.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.dorravel.whatsone.msgB.extra.PARAM2";
    private static final String EXTRA_PARAM3 = "com.dorravel.whatsone.msgB.extra.PARAM3";
    private static final String EXTRA_PARAM4 = "com.dorravel.whatsone.msgB.extra.PARAM4";

    public MsgService() {
        // Name given to the IntentService worker thread.
        super("MsgService");
    }
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_WHATSAPP.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                final String param4 = intent.getStringExtra(EXTRA_PARAM4);
                final String[] param3 = intent.getStringArrayExtra(EXTRA_PARAM3);
                // A non-null PARAM4 skips sending entirely, so callers that want messages sent
                // must leave this extra null.
                if (param4 != null){
                    try{
                        Toast.makeText(this, "ok", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        broadcastResult("Result: " + e.toString());
                        Log.e("Error", e.toString());
                        e.printStackTrace();
                    }
                }else{
                    try {
                        PackageManager packageManager = getApplicationContext().getPackageManager();
                        String url;
                        // An empty number array skips both loops, so nothing is sent and no
                        // completion broadcast goes out.
                        if (param3.length != 0){
                            for (int i = 0; i < param3.length; i++){
                                // Numbers form the outer loop, so each number gets all its
                                // repetitions before the next one starts; two numbers with count
                                // "3" open the intent six times.
                                for (int j = 0; j < Integer.parseInt(param2.toString()); j++){
                                    // Four spaces are added to the message before it is
                                    // URL-encoded as UTF-8; the number fills the phone parameter
                                    // and the message fills the text parameter.
                                    url = "https://api.whatsapp.com/send?phone=" + param3[i] + "&text=" + URLEncoder.encode(param1 + "    ", "UTF-8");
                                    Intent whatsappintent = new Intent(Intent.ACTION_VIEW);
                                    whatsappintent.setPackage("com.whatsapp");
                                    whatsappintent.setData(Uri.parse(url));
                                    // NEW_TASK is needed because the activity is started from the
                                    // application context rather than from an activity.
                                    whatsappintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // resolveActivity returns null when nothing in the WhatsApp
                                    // package handles the URI; that iteration then only broadcasts
                                    // a notice and the loops carry on.
                                    if (whatsappintent.resolveActivity(packageManager) != null) {
                                        getApplicationContext().startActivity(whatsappintent);
                                        // The worker thread pauses ten seconds after each launch,
                                        // so a run takes about numbers × count × 10 s; 5 numbers
                                        // with count 2 take about 100 s.
                                        Thread.sleep(10000);
                                    } else {
                                        broadcastResult(" WhatsApp Not installed");
                                    }
                                }
                            }
                            // Sent once all loops finish, even if some iterations reported that
                            // WhatsApp was not installed.
                            broadcastResult("Completed Successfully !");
                        }
                    } catch (Exception e) {
                        // Any exception, such as a count string that does not parse or an
                        // interrupted sleep, ends the whole run and broadcasts the exception text.
                        broadcastResult("Result: "+ e.toString());
                    }
                }
            }
        }
    }
    /**
     * Puts the text under the "Result" extra and sends it through LocalBroadcastManager, so only
     * receivers inside this app registered for "b.msg.broadcast" get it.
     */
    public final void broadcastResult(String result) {
        Intent intent = new Intent("b.msg.broadcast");
        intent.putExtra("Result", result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
