package com.hk.garbelix.bean;

/**
 * One AD structure of a BLE advertisement: its length byte, its type ("0xFF") and its data, as hex.
 */
public class ADStructure {
    private final int length;
    private final String type;
    private final String data;

    public ADStructure(int length, String type, String data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
