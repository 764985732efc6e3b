/*
 * Holds one outgoing BLE message in a ByteBuffer that is ready to read, along with its listener
 * and a write-success flag. When isLangtong is set, the constructor puts a 20-byte length header
 * before the payload, and getMsg hands out the result in 20-byte arrays until the buffer is empty.
 * Otherwise getMsg returns the whole payload in one array. Once the buffer is drained, getMsg
 * returns null. clear makes the full message readable again for another pass.
 */
package com.evlevio.smarthome.viewer.bean;

import blecallback.BleWriteListener;

import com.hm.utils.HmLogUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class BleWriteDate {
    // 要写入的消息内容
    private ByteBuffer buffer = null;
    // 消息监听器
    private BleWriteListener listener = null;
    // 消息是否已经写入成功状态
    private boolean isWriteSuccess = false;
    //是否是朗通设备 朗通设备发送消息前先发送要发送的数据的长度
    private boolean mIsLangtong = false;


    public BleWriteDate(byte[] data, BleWriteListener listener, boolean isLangtong) {
        mIsLangtong = isLangtong;
        HmLogUtils.INSTANCE.d("BleWriteDate", "isLangtong:"+isLangtong+",message:"+Arrays.toString(data));
        // If the payload is empty, getMsgSize returns null and buffer stays null, so getMsg will
        // return null straight away.
        if (isLangtong) {
            byte[] sendWifiMsgSize = getMsgSize(data.length);
            HmLogUtils.INSTANCE.d("BleWriteDate", "sendWifiMsgSize:"+sendWifiMsgSize);
            if (sendWifiMsgSize != null) {
                // A 45-byte payload gives a 65-byte buffer, which getMsg hands out as 20, 20, 20
                // and then 5 bytes.
                buffer = ByteBuffer.allocate(sendWifiMsgSize.length + data.length);
                buffer.put(sendWifiMsgSize);
                buffer.put(data);
                ((Buffer) buffer).flip();
            }
        } else {
            // flip sets the limit to the bytes written and the position back to zero, so getMsg
            // reads from the start.
            buffer = ByteBuffer.allocate(data.length);
            buffer.put(data);
            ((Buffer) buffer).flip();
        }
        HmLogUtils.INSTANCE.d("BleWriteDate", "buffer:"+buffer);
        if (buffer != null)
            HmLogUtils.INSTANCE.d("BleWriteDate", "limit:"+buffer.limit()+"//capacity:"+buffer.capacity());
        this.listener = listener;
    }

    // 重新计算要写入消息的起始位置
    public void clear() {
        // The capacity is exactly the message length, so resetting the position to zero and the
        // limit to the capacity exposes the whole message again.
        if (buffer != null)
            ((Buffer) buffer).clear();
    }

    public BleWriteListener getListener() {
        return listener;
    }

    // 获取要写入消息
    public byte[] getMsg() {
        // 朗通设备分批次写入，每批次写入的内容长度是20
        if (buffer == null || buffer.remaining() <= 0) {
            int bufferSize = buffer == null ? 0 : buffer.remaining();
            HmLogUtils.INSTANCE.d("BleWriteDate", "bufferSize:" + bufferSize);
            return null;
        }
        // The returned array is always 20 bytes long. On the last, shorter chunk, the bytes past
        // size stay zero: 5 remaining bytes give 5 data bytes followed by 15 zeros.
        if (mIsLangtong) {
            HmLogUtils.INSTANCE.d("BleWriteDate", "buffer.remaining():" + buffer.remaining());
            int size = Math.min(buffer.remaining(), 20);
            HmLogUtils.INSTANCE.d("BleWriteDate", "size:" + size);
            byte[] dst = new byte[20];
            buffer.get(dst, 0, size);
            return dst;
        } else {
            int size = buffer.remaining();
            byte[] dst = new byte[size];
            buffer.get(dst, 0, size);
            return dst;
        }
    }

    public boolean isWriteSuccess() {
        return isWriteSuccess;
    }

    public void setWriteSuccess(boolean isWriteSuccess) {
        this.isWriteSuccess = isWriteSuccess;
    }

    /**
     * Builds a 20-byte header: byte 0 is the fixed value 0x99, bytes 1–4 hold the size in
     * big-endian order, and the remaining bytes are zero. For example, size 300 (0x12C) gives
     * bytes 1–4 of 0x00, 0x00, 0x01 and 0x2C.
     */
    private byte[] getMsgSize(int size) {
        if (size <= 0) {
            return null;
        }

        byte[] data = new byte[20];
        data[0] = (byte) 0x99;
        data[1] = (byte) (((size & 0xff000000) >> 24) & (0xff));
        data[2] = (byte) (((size & 0x00ff0000) >> 16) & (0xff));
        data[3] = (byte) (((size & 0x0000ff00) >> 8) & (0xff));
        data[4] = (byte) (((size & 0x000000ff) >> 0) & (0xff));

        return data;
    }
}
