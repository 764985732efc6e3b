package com.hk.garbelix.http;

/**
 * A failed token request (the relogin in HankTokenInterceptor): the backend's code and message.
 */
public class OAuthException extends Exception {
    private final int code;

    public OAuthException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
