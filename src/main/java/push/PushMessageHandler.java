/*
 * Handles incoming push messages. Custom messages are recorded as clicks and shown as a long toast
 * on the main thread. Notification messages with builder_id 1 get a notification built here on the
 * "upush_default" channel, and other builder ids use the superclass.
 */
package push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PushMessageHandler extends UmengMessageHandler {
    /**
     * Bound to the main looper so toasts posted from SDK callback threads run on the UI thread.
     */
    public Handler mainHandler;

    public PushMessageHandler() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The click is recorded before the toast is shown, and the toast text is the
                // message's custom payload.
                UTrack.getInstance().trackMsgClick(uMessage);
                Toast.makeText(context, uMessage.custom, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        super.dealWithNotificationMessage(context, uMessage);
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        if (uMessage.builder_id != 1) return super.getNotification(context, uMessage);

        Notification.Builder builder = null;
        // From API 26 a notification must name a channel; importance 3 is
        // NotificationManager.IMPORTANCE_DEFAULT.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("upush_default", PushAgent.getInstance(context).getNotificationChannelName(), 3);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Creating a channel whose id already exists does not add a second one, so this
                // can run for every notification.
                notificationManager.createNotificationChannel(notificationChannel);
            }

            builder = new Notification.Builder(context, "upush_default");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(uMessage.title)
                .setContentText(uMessage.text);
        // getNotification returns the same result as build().
        return builder.getNotification();
    }
}
