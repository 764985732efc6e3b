/*
 * Works out which device record a web player screen should use, from either an Intent or a Bundle
 * that carry the same keys. If "from" is 1, the serialized "dev" value is returned as is.
 * Otherwise, when the url contains "sn=", the 12 characters after it are looked up in
 * DevicePropsManager. Only when that lookup finds nothing is a new MsgCidData filled from the
 * url's query parameters. It returns null when "from" is not 1 and the url is empty or has no
 * "sn=". Both overloads repeat the same steps, so a change to one needs the same change in the
 * other.
 */
package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.utils.DevicePropsManager;

public class WebPalyerHelper {

    /**
     * Example: with no local record, "page?sn=ABCDEF123456&os=3&alias=Door" yields cid
     * "ABCDEF123456", os 3 and alias "Door".
     */
    public static MsgCidData getDateFromIntent(Intent intent) {
        MsgCidData data = null;
        /**区别dev和url的来源
         * 1来自dev，否则从url里的sn取cid先查本地，本地没有就解析url参数
         */
        int from = intent.getIntExtra("from", 0);
        String url = intent.getStringExtra("url");
        if (from == 1) {
            data = (MsgCidData) intent.getSerializableExtra("dev");
        } else if (!TextUtils.isEmpty(url) && url.contains("sn=")) {
            // Adding 3 skips past "sn=" itself; the local lookup key is the 12 characters that
            // follow.
            int snIndex = url.indexOf("sn=") + 3;
            String sn = url.substring(snIndex, snIndex + 12);
            data = DevicePropsManager.getInstance().getCidDataByCid(sn);
            //如果本地没有就从url参数里解析
            if (data == null) {
                data = new MsgCidData();
                // Without a "?", indexOf returns -1, so substring(0) treats the whole url as the
                // parameter string.
                int webUrlIndex = url.indexOf("?");
                String paramterLine = url.substring(webUrlIndex + 1);
                String[] params = paramterLine.split("&");
                // Each pair is tested by substring match, and a later pair with the same key
                // overwrites an earlier value. A pair such as "sn=" with no value splits into one
                // element and is skipped.
                for (String line : params) {
                    if (line.contains("sn=")) {
                        String[] keyValue = line.split("=");
                        if (keyValue.length > 1) {
                            data.cid = keyValue[1];
                        }
                    }
                    if (line.contains("os=")) {
                        String[] keyValue = line.split("=");
                        if (keyValue.length > 1) {
                            data.os = Integer.valueOf(keyValue[1]);
                        }
                    }
                    if (line.contains("alias=")) {
                        String[] keyValue = line.split("=");
                        if (keyValue.length > 1) {
                            data.alias = keyValue[1];
                        }
                    }
                }
            }
        }
        return data;
    }
    /**
     * Same steps as the Intent overload, reading the keys with getInt, getString and
     * getSerializable; a missing "from" also defaults to 0.
     */
    public static MsgCidData getDateFromIntent(Bundle bundle) {
        MsgCidData data = null;
        /**区别dev和url的来源
         * 1来自dev，否则从url里的sn取cid先查本地，本地没有就解析url参数
         */
        int from = bundle.getInt("from", 0);
        String url = bundle.getString("url");
        if (from == 1) {
            data = (MsgCidData) bundle.getSerializable("dev");
        } else if (!TextUtils.isEmpty(url) && url.contains("sn=")) {
            int snIndex = url.indexOf("sn=") + 3;
            String sn = url.substring(snIndex, snIndex + 12);
            data = DevicePropsManager.getInstance().getCidDataByCid(sn);
            //如果本地没有就从url参数里解析
            if (data == null) {
                data = new MsgCidData();
                int webUrlIndex = url.indexOf("?");
                String paramterLine = url.substring(webUrlIndex + 1);
                String[] params = paramterLine.split("&");
                for (String line : params) {
                    if (line.contains("sn=")) {
                        String[] keyValue = line.split("=");
                        if (keyValue.length > 1) {
                            data.cid = keyValue[1];
                        }
                    }
                    if (line.contains("os=")) {
                        String[] keyValue = line.split("=");
                        if (keyValue.length > 1) {
                            data.os = Integer.valueOf(keyValue[1]);
                        }
                    }
                    if (line.contains("alias=")) {
                        String[] keyValue = line.split("=");
                        if (keyValue.length > 1) {
                            data.alias = keyValue[1];
                        }
                    }
                }
            }
        }
        return data;
    }

}
