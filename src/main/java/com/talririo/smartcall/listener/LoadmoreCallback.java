package com.talririo.smartcall.listener;

/** Asks for the next page of a list that reached its end. */
public interface LoadmoreCallback {
    void loadmore();
}
