/*
 * Two-way callback for the outcome of a report: onSuccess or onFail.
 */
package com.pingan.pabrlib.listener;

public interface LivingFailReportListener {
    void onSuccess();

    void onFail();
}
