/*
 * Holds the three fixed string values that name the SDK channel modes, one constant per mode.
 */
package com.hk.garbelix.util;

public class Tag {
    /**
     * 基础SDK通道方式：
     * seamless：无缝直连模式
     * list：transfer通道
     * pip：多选一模式，无缝连接设备失败后才会启动transfer
     */
    public static final String SEAMLESS = "seamless";
    public static final String LIST = "list";
    public static final String PIP = "pip";
}
