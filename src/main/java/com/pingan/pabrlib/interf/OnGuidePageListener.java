package com.pingan.pabrlib.interf;

/**
 * Receives what the user does on the guide page (GuideBinder).
 */
public interface OnGuidePageListener {
}
