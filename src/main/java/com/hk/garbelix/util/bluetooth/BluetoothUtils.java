/*
 * Static helpers for BLE data: converting between byte arrays and lowercase hex text, turning hex
 * pairs into characters, naming GATT characteristic property bits, and splitting an advertisement
 * scan record into length-type-data AD structures. parseBleADData builds on bytesToHexString and
 * walks the resulting hex text two characters per byte.
 */
package com.hk.garbelix.util.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.hk.garbelix.bean.ADStructure;

import java.util.ArrayList;
import java.util.List;

public class BluetoothUtils {

    /**
     * Each byte is masked to 0..255 and zero-padded to two lowercase digits, e.g. {0x0A, 0xFF}
     * gives "0aff"; null or empty input gives "".
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null || src.length == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static byte[] hexStringToBytes(String hexString) {
        // Two hex characters per byte; with an odd length the last character is ignored, e.g.
        // "0aff" gives {10, -1}. Upper or lower case both parse.
        byte[] data = new byte[hexString.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }

    public static String getProperties(int properties) {

        StringBuffer pro = new StringBuffer();

        // Checks the eight property bits in fixed order and joins the names with commas, e.g.
        // 0x02|0x10 gives "READ,NOTIFY"; zero gives "".
        for (int i = 1; i <= 8; i++) {
            //i = 1 广播
            if (i == 1 && (properties & BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0) {
                pro.append("BROADCAST,");
            } else if (i == 2 && (properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                //可以读取广告值和发现服务的服务特征。
                pro.append("READ,");
            } else if (i == 3 && (properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                //允许使用WRITE_TYPE_NO_RESPONSE写入操作来写入特征。
                pro.append("WRITE NO RESPONSE,");
            } else if (i == 4 && (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                //允许写入特征有强制写入操作
                pro.append("WRITE,");
            } else if (i == 5 && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                //允许通知特征。
                pro.append("NOTIFY,");
            } else if (i == 6 && (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                pro.append("INDICATE,");
            } else if (i == 7 && (properties & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE) != 0) {
                pro.append("SIGNED WRITE,");
            } else if (i == 8 && (properties & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS) != 0) {
                pro.append("EXTENDED PROPS,");
            }
        }
        if (pro.length() > 0) {
            pro.deleteCharAt(pro.length() - 1);
        }
        return pro.toString();
    }

    /**
     * Each pair of hex digits becomes one char with that code, so "4142" gives "AB"; the input
     * must have even length.
     */
    public static String ascillToString(String str) {//转换十六进制编码为字符串
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < str.length(); i = i + 2) {
            int v = Integer.parseInt(str.substring(i, i + 2), 16);
            char c = (char) v;
            s.append(c);
        }
        return s.toString();
    }

    //解析ad数据
    public static List<ADStructure> parseBleADData(byte[] scanRecord) {
        // Each AD structure is a length byte followed by that many bytes, the first being the
        // type. The loop stops at a 00 length byte or when the declared length runs past the
        // remaining data.
        List<ADStructure> list = new ArrayList<>();
        String records = bytesToHexString(scanRecord);
        if (TextUtils.isEmpty(records)) {
            return list;
        }
        list.clear();
        String temp = "";
        while (records.length() >= 2) {
            String index = records.substring(0, 2);
            if (index.equals("00")) {
                break;
            }
            int size = Integer.parseInt(index, 16);
            // Plus one for the length byte itself, times two hex characters per byte: "020106" has
            // size 2, so it takes 6 characters.
            int length_temp = (size + 1) * 2;
            if (length_temp > records.length()) {
                break;
            }
            String us = records.substring(0, length_temp);
            temp = temp + us;
            records = records.substring(length_temp, records.length());
            // For "020106" the type is "0x01" and the data "0x06"; a size of 1 gives data "0x".
            ADStructure adStructure = new ADStructure(size, "0x" + us.substring(2, 4).toUpperCase(), "0x" + us.substring(4, us.length()).toUpperCase());
            list.add(adStructure);
        }
        return list;
    }
}
