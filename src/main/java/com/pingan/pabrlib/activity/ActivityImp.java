/*
 * Empty abstract base; subclasses implement every ActivityLifeDelegate method.
 */
package com.pingan.pabrlib.activity;

public abstract class ActivityImp implements ActivityLifeDelegate {
}
