package com.evlevio.smarthome.viewer.callback;

/**
 * QR code for binding WeChat.
 */
public interface IWeChatQRCodeCallback extends IBaseCallback {
    void onSuccess(String qrCode);
}
