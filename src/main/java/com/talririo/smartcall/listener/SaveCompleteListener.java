package com.talririo.smartcall.listener;

/** Told when a picture was saved (the account's avatar). */
public interface SaveCompleteListener {
    void saveComplete(String path);
}
