package com.hk.garbelix.bean.wb;

import java.io.Serializable;

/**
 * Body of the websocket login (HhLoginBean). Nothing in the app fills or reads a field of it.
 */
public class SocketLoginBody implements Serializable {
}
