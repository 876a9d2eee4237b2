package com.pingan.pabrlib.check;

/**
 * The pose detector is busy or released.
 */
public class DetectingException extends Exception {
}
