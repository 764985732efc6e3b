// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: error codes.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_LOADING_TIMEOUT(0x20010001),
    ERROR_DECODE_AUDIO(0x20070001);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
