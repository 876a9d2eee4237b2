package push;

import com.umeng.message.UmengNotificationClickHandler;

/** Handles taps on push notifications: the push SDK's default, which opens the app. */
public class PushNotificationClickHandler extends UmengNotificationClickHandler {
}
