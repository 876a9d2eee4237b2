// Stand-in for the Ping An KYB SDK's call-status event, which no registry serves: only the members this app reads.
package com.pingan.bank.kyb_sdk.bean;

public class KybCallStatusInfo {
    private final String jsonData;

    public KybCallStatusInfo(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getJsonData() {
        return jsonData;
    }
}
