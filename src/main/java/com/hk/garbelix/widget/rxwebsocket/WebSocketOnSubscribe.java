/*
 * Supplies a Flowable of SocketEvent values: each subscription opens a fresh WebSocket whose
 * callbacks are routed into that subscriber's emitter. The request is built once per instance and
 * reused by every subscription.
 */
package com.hk.garbelix.widget.rxwebsocket;

import com.hk.garbelix.widget.rxwebsocket.entities.SocketEvent;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebSocketOnSubscribe implements FlowableOnSubscribe<SocketEvent> {
    private final OkHttpClient client;
    private final Request request;

    public WebSocketOnSubscribe(String url) {
        // A read timeout of 0 disables OkHttp's read timeout, so an idle socket is not dropped
        // while it waits for messages.
        client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();

        request = new Request.Builder()
                .url(url)
                .addHeader("Origin", "http://ota.vendor.example")
                .build();
    }

    public WebSocketOnSubscribe(OkHttpClient client, String url) {
        this.client = client;
        this.request = new Request.Builder()
                .url(url)
                .build();
    }

    @Override public void subscribe(FlowableEmitter<SocketEvent> emitter) throws Exception {
        client.newWebSocket(request, new WebSocketEventRouter(emitter));
    }
}
