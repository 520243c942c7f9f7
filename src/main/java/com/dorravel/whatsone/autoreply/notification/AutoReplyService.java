package com.dorravel.whatsone.autoreply.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.ui.click.info.AppInfo;
import c.f.a.permission.NotificationHelper;
import c.f.a.permission.SupportedApps;

import com.dorravel.whatsone.autoreply.AutoReply;

/**
 * While auto reply is on, answers each notification of a supported app that has a reply action
 * with the saved text, and tells the user through NotificationHelper.
 */
public class AutoReplyService extends NotificationListenerService {
    public NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new NotificationHelper(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        SharedPreferences prefs = getSharedPreferences(AutoReply.PREFS, MODE_PRIVATE);
        Notification notification = sbn.getNotification();
        if (!prefs.getBoolean(AutoReply.ENABLED, false) || notification.actions == null) {
            return;
        }
        String reply = prefs.getString(AutoReply.REPLY, "");
        for (AppInfo app : SupportedApps.SUPPORTED_APPS) {
            if (!app.packageName.equals(sbn.getPackageName())) {
                continue;
            }
            for (Notification.Action action : notification.actions) {
                RemoteInput[] inputs = action.getRemoteInputs();
                if (inputs == null || inputs.length == 0) {
                    continue;
                }
                Bundle results = new Bundle();
                for (RemoteInput input : inputs) {
                    results.putCharSequence(input.getResultKey(), reply);
                }
                Intent intent = new Intent();
                RemoteInput.addResultsToIntent(inputs, intent, results);
                try {
                    action.actionIntent.send(this, 0, intent);
                } catch (PendingIntent.CanceledException e) {
                    return;
                }
                CharSequence sender = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
                notificationHelper.showNotification(String.valueOf(sender), reply, app.packageName);
                return;
            }
        }
    }
}
