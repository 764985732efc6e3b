// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: kinds of playback info.
package com.aliyun.player.bean;

public enum InfoCode {
    BufferedPosition(1), CurrentPosition(2), CurrentDownloadSpeed(7);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
