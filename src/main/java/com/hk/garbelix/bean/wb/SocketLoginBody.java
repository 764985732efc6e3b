package com.hk.garbelix.bean.wb;

/**
 * Body of the websocket login frame (HhLoginBean): the login details of HhLoginBody.
 */
public class SocketLoginBody extends HhLoginBean.HhLoginBody {
}
