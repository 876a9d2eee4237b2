/*
 * Holds app-wide update state in one shared instance: the time of the last allowed check, a
 * version number and the latest UpdateInfo. shouldCheck throttles checks and stamps the time
 * whenever it allows one. reset clears the time and version so the next shouldCheck passes.
 */
package com.renvarel.collect.business.up;

import android.app.Activity;

import com.pingan.bank.kyb_sdk.KybSdk;

import java.util.List;

public class UpdateManager {
    public static UpdateManager instance = new UpdateManager();
    public long lastCheckTime = 0L;

    public static UpdateManager getInstance() {
        return instance;
    }

    public long version;

    public UpdateInfo info;

    public UpdateInfo getInfo() {
        return info;
    }

    // Allows a check at most once a minute, unless the update is forced.
    public boolean shouldCheck() {
        // Before any info is set, force counts as false and only the time rule applies.
        boolean force = info == null ? false : info.force;
        if ((System.currentTimeMillis() - lastCheckTime > 60 * 1000) || force) {
            // The time is stamped on every allowed check. While info.force is true, every call
            // passes anyway. For example, with the last check at 0 ms and the clock at 61,000 ms,
            // 61,000 > 60,000 gives true.
            lastCheckTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public void reset() {
        // A zero time lets the next shouldCheck pass on the time rule. info is kept, so a forced
        // update still forces.
        lastCheckTime = 0L;
        version = 0L;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setInfo(UpdateInfo info) {
        this.info = info;
    }

    /** Hands the payment code of a KYB WeChat payment to the KYB SDK, which reports back through KybStatusInfo. */
    public static void launchKybWxPay(Activity activity, String code) {
        KybSdk.wxPay(activity, code);
    }

    /**
     * One update description: whether it is forced or available, its title and content text, and a
     * list of file strings.
     */
    public static class UpdateInfo {
        public boolean force;
        public boolean available;
        public String title;
        public String content;
        public List<String> files;

        public UpdateInfo(boolean force, boolean available, String title, String content, List<String> files) {
            this.force = force;
            this.available = available;
            this.title = title;
            this.content = content;
            this.files = files;
        }
    }
}
