package com.talririo.smartcall.entity.msg;

import java.util.ArrayList;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A scene (a group of the account's devices) with its devices; the enabled scene is the device list. */
@Message
public class MsgSceneData implements java.io.Serializable {
    @Index(0)
    public int scene_id;
    @Index(1)
    public String scene_name = "";
    @Index(2)
    public int enable;
    @Index(3)
    public int mode;
    @Index(4)
    public int image_id;
    @Index(5)
    public List<MsgCidData> data;
    @Index(6)
    public int msgId;

    /** The scene's devices (never null). */
    public List<MsgCidData> getCidDataCompat() {
        if (data == null) data = new ArrayList<>();
        return data;
    }

    public String getFinalAlias() {
        return scene_name;
    }

    @Override
    public String toString() {
        return "MsgSceneData{scene_id=" + scene_id + ", scene_name='" + scene_name + "', enable=" + enable + ", data=" + data + "}";
    }
}
