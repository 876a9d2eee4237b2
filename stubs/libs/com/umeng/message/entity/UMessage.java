// Stand-in for the Umeng push SDK (the served push 6.0.1 lacks UPushRegisterCallback): only the members this app reads.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
    public String title;
    public String text;
    public int builder_id;
}
