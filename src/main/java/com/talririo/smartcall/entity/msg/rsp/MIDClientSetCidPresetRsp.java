/*
 * Response to a preset change on device cid, echoing the change type, preset index, name and image
 * URL at msgpack indexes 5 to 9. type takes ADD_PRESET 1, SHIFT_PRESET 2, DELETE_PRESET 3 or
 * RENAME_PRESET 4.
 */
package com.talririo.smartcall.entity.msg.rsp;

import com.talririo.smartcall.entity.msg.BignumberRspMsgHeader;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

@Message
public class MIDClientSetCidPresetRsp extends BignumberRspMsgHeader {
    @Index(5)
    public String cid;
    @Index(6)
    public int type;
    @Index(7)
    public int index;
    @Index(8)
    public String name;
    @Index(9)
    public String imageUrl;
    //type

    public static int ADD_PRESET = 1;
    public static int SHIFT_PRESET = 2;
    public static int DELETE_PRESET = 3;
    public static int RENAME_PRESET = 4;

    /**
     * Besides its own fields, prints seq, ret, msg, msgId, caller and callee inherited from the
     * header, which helps match a reply to its request.
     */
    @Override
    public String toString() {
        String str =
                "MIDClientSetCidPresetRsp{" +
                        "cid='" + cid + '\'' +
                        ", type='" + type + '\'' +
                        ", index='" + index + '\'' +
                        ", name='" + name + '\'' +
                        ", imageurl='" + imageUrl + '\'' +
                        ", seq=" + seq +
                        ", ret=" + ret +
                        ", msg='" + msg + '\'' +
                        ", msgId=" + msgId +
                        ", caller='" + caller + '\'' +
                        ", callee='" + callee + '\'' +
                        '}';
        return str;
    }
}
