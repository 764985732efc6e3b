package com.talririo.smartcall.utils;

import com.talririo.smartcall.entity.HistoryVideoContainer;
import com.talririo.smartcall.entity.msg.MsgTimeData;
import com.talririo.smartcall.entity.msg.req.HistoryBitRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a device's record bitmaps (HistoryBitRsp, way 0: for each day, one bit a minute, the lowest bit of the first
 * byte being 00:00) into recorded stretches in HistoryVideoContainer.
 */
public class PuzzleHistory {
    public static void parseBit(HistoryBitRsp rsp) {
        parse(rsp, false);
    }

    /** The same for the model that writes each byte's minutes from its highest bit. */
    public static void parseBit_OS172(HistoryBitRsp rsp) {
        parse(rsp, true);
    }

    private static void parse(HistoryBitRsp rsp, boolean highFirst) {
        if (rsp == null || rsp.dataMap == null) return;
        List<MsgTimeData> stretches = new ArrayList<>();
        for (Map.Entry<Integer, byte[]> day : rsp.dataMap.entrySet()) {
            byte[] bits = day.getValue();
            if (bits == null) continue;
            int start = -1;
            for (int minute = 0; minute <= bits.length * 8; minute++) {
                boolean on = minute < bits.length * 8
                        && (bits[minute / 8] & (1 << (highFirst ? 7 - minute % 8 : minute % 8))) != 0;
                if (on && start < 0) start = minute;
                if (!on && start >= 0) {
                    MsgTimeData data = new MsgTimeData();
                    data.begin = day.getKey() + start * 60L;
                    data.duration = (minute - start) * 60;
                    stretches.add(data);
                    start = -1;
                }
            }
        }
        HistoryVideoContainer.getInstance().parseListToDateList(stretches);
    }
}
