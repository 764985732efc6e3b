package com.elranor.base.network;

/**
 * Envelope of a server response: subclasses say whether it succeeded and expose its code, message
 * and data. Java getters so that Kotlin callers can read them as properties.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSucces();

    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
