/*
 * Holds token, fileId and dataSign strings; toString prints all three.
 */
package com.pingan.pabrlib.model;

public class ServerResult {
    public String token;
    public String fileId;
    public String dataSign;

    @Override
    public String toString() {
        return "{token=" + token + ", fileId=" + fileId + ", dataSign=" + dataSign + "}";
    }
}
