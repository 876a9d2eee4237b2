/*
 * An OkHttp Dns resolver. It resolves a host through InetAddress.getAllByName and returns IPv4
 * addresses ahead of IPv6 ones. A NullPointerException from the system resolver is turned into the
 * UnknownHostException that OkHttp expects.
 */
package com.pingan.pabrlib.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        if (host == null) throw new UnknownHostException("hostname == null");

        List<InetAddress> ret = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                //先ipv4
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 reverses the relative order of IPv4 addresses. For
                    // example, resolved [v6a, v4a, v4b] becomes [v4b, v4a, v6a], while IPv6
                    // addresses keep their order.
                    ret.add(0, address);
                } else {
                    ret.add(address);
                }
            }
            return ret;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
