/*
 * Event class without fields; only its type carries any meaning.
 */
package com.pingan.pabrlib.event;

public class ScreenShotEvent {
}
