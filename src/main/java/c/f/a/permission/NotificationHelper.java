/*
 * Posts notifications on behalf of supported messaging apps, groups them by app package, and adds
 * a group summary notification the first time a group appears. The constructor creates the channel
 * that showNotification posts to and seeds the shared notifiedState map with false for each
 * supported package. Before deciding whether a summary is needed, showNotification refreshes that
 * map from the notifications currently showing. Tapping a notification opens
 * NotificationIntentActivity with the group's package as an extra.
 */
package c.f.a.permission;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import app.ui.click.info.AppInfo;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.autoreply.notification.NotificationIntentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {
    public static NotificationHelper instance;
    public final Context context;
    /**
     * Static, so every new NotificationHelper replaces the manager used by all instances.
     */
    public static NotificationManager notificationManager;
    /**
     * Maps a package name to whether a notification of its group is currently showing. It is
     * static, so every instance shares it.
     */
    public static JSONObject notifiedState = new JSONObject();

    public NotificationHelper(final Context ctx) {
        context = ctx;
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. The id "whatsone" must match the channel id given to
        // both builders in showNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "whatsone";
            String CHANNEL_NAME = "wtstrial_channel";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        for (AppInfo i : SupportedApps.SUPPORTED_APPS) {
            try {
                notifiedState.put(i.packageName, false);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void showNotification(String title, final String text, final String group_key) {

        // Prefixes the title with the app name when group_key matches a supported package,
        // ignoring case. For example, "com.whatsapp" with title "Hi" gives "WhatsApp:Hi". Unknown
        // packages keep the bare title.
        for (AppInfo app : SupportedApps.SUPPORTED_APPS) {
            if (app.packageName.equalsIgnoreCase(group_key)) {
                title = app.appName + ":" + title;
                break;
            }
        }
        Intent intent = new Intent(context, NotificationIntentActivity.class);
        intent.putExtra("package", group_key);
        // One request code per group, updated each time, so a tap carries its own group's package.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, group_key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "whatsone");
        // The group key is "whatsone-" plus the package, and the active-notification scan below
        // strips it back to the package.
        notificationBuilder.setGroup("whatsone-" + group_key);
        notificationBuilder.setGroupSummary(false);
        notificationBuilder.setSmallIcon(R.drawable.ic_logo_fulll);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);
        // getActiveNotifications needs API 23. Below that level the map keeps whatever values
        // earlier calls left in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarNotification[] ActiveNotifications = notificationManager.getActiveNotifications();
            // Resets every supported package to false, then marks true only the groups that still
            // have a visible notification, so a group the user has cleared gets a new summary on
            // its next post.
            for (AppInfo app : SupportedApps.SUPPORTED_APPS) {
                try {
                    notifiedState.put(app.packageName, false);
                }
                catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            for (StatusBarNotification statusBarNotification : ActiveNotifications) {
                if (statusBarNotification.getPackageName().equalsIgnoreCase("com.dorravel.whatsone")) {
                    String notified_group = statusBarNotification.getNotification().getGroup().replace("whatsone-", "");
                    try {
                        notifiedState.put(notified_group, true);
                    }
                    catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        // The id is the low 32 bits of the current time in milliseconds, so posts in different
        // milliseconds get different ids. The summary takes the next id up.
        int notificationId = (int)System.currentTimeMillis();
        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId,notification);
        try {
            // If group_key has no entry in notifiedState, getBoolean throws JSONException, which
            // is caught below, and no summary is posted.
            if(! notifiedState.getBoolean(group_key)) {
                notifiedState.put(group_key, true);
                NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, "whatsone");
                summaryBuilder.setGroup("whatsone-" + group_key);
                summaryBuilder.setGroupSummary(true);
                summaryBuilder.setSmallIcon(R.drawable.ic_logo_fulll);
                summaryBuilder.setAutoCancel(true);
                summaryBuilder.setContentIntent(pendingIntent);
                Notification summaryNotification = summaryBuilder.build();
                // The summary shares the child's group and pending intent, so tapping the
                // collapsed group opens the same package.
                notificationManager.notify(notificationId + 1, summaryNotification);
            }
        }
        catch (JSONException e2) {
            e2.printStackTrace();
        }
        return;
    }

}
