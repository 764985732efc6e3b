package com.hk.garbelix.bean.wb;

import java.io.Serializable;

/**
 * Common type of the replies that come over the websocket (alarm pictures, device serials, transfers); SocketUtil
 * picks the reply class from the frame's header id before parsing it.
 */
public class HwResponseBase implements Serializable {
}
