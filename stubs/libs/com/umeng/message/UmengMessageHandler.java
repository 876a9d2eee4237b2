// Stand-in for the Umeng push SDK (the served push 6.0.1 lacks UPushRegisterCallback): only the members this app overrides.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    /** Posts the notification getNotification builds; null means there is none to show. */
    public void dealWithNotificationMessage(Context context, UMessage message) {
        Notification notification = getNotification(context, message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.notify(message.hashCode(), notification);
        }
    }

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
