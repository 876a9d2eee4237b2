package com.pingan.pabrlib.model;

/**
 * One line of the on-screen log.
 */
public class LogModel {
    public String text;
    public boolean highLine;
}
