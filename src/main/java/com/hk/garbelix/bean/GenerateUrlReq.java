package com.hk.garbelix.bean;

import java.io.Serializable;

/**
 * Body of the share QR-code request (HttpManger.getQrCodeStr), sent as JSON. No caller fills
 * fields, so it carries none.
 */
public class GenerateUrlReq implements Serializable {
}
