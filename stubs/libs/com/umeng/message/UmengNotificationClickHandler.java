// Stand-in for the Umeng push SDK (the served push 6.0.1 lacks UPushRegisterCallback): the handler type PushAgent takes.
package com.umeng.message;

public class UmengNotificationClickHandler {
}
