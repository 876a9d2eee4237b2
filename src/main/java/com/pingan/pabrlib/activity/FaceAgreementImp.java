package com.pingan.pabrlib.activity;

/**
 * Delegate of the agreement page; FaceAgreementClickListener holds it.
 */
public abstract class FaceAgreementImp extends ActivityImp {
}
