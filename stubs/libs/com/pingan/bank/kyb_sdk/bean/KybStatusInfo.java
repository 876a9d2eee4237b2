// Stand-in for the Ping An KYB SDK's status event, which no registry serves: only the members this app reads.
package com.pingan.bank.kyb_sdk.bean;

public class KybStatusInfo {
    private final String data;

    public KybStatusInfo(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
