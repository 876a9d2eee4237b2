package com.pingan.pabrlib.http;

import java.util.UUID;

/**
 * The session token from the init call, and the id sent with every event.
 */
public class TokenManager {
    private static final TokenManager instance = new TokenManager();
    private final String requestId = UUID.randomUUID().toString();
    private String token;

    public static TokenManager getInstance() {
        return instance;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
