/*
 * Lazily creates two BaseClients, one on the default OkHttp client for business calls and one on
 * the report client, each kept for the life of the process.
 */
package com.pingan.pabrlib.http.clients;

import com.pingan.pabrlib.http.ok.OkHttpClients;

public class ClientsFactory {
    private static BaseClients business;
    private static BaseClients report;

    /**
     * synchronized so concurrent first calls create only one instance.
     */
    public static synchronized BaseClients getBusinessClients() {
        if (business == null) business = new BaseClients(OkHttpClients.defaultClient());
        return business;
    }

    public static synchronized BaseClients getReportClients() {
        if (report == null) report = new BaseClients(OkHttpClients.reportClient());
        return report;
    }
}
