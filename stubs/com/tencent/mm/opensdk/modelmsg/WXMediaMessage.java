// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the content of a share.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public WXImageObject mediaObject;
    /** The thumbnail, as encoded image bytes. */
    public byte[] thumbData;
}
