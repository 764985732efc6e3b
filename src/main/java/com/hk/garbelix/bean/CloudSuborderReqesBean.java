package com.hk.garbelix.bean;

/**
 * Reply to a cloud sub-order paid with WeChat, read by the cloud web views: the same shape as
 * SuborderReqesBean (the WeChat pay request under "date").
 */
public class CloudSuborderReqesBean extends SuborderReqesBean {
}
