package com.talririo.smartcall.activity.message;

import com.talririo.smartcall.entity.msg.MessageMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message lists last shown per device, for the screens that page through them (pictures, panorama, video): the
 * records, whether the device has cloud storage and its kind (Constant.JFG_DEVICE or Constant.AI_DEVICE).
 */
public class MessageProvider {
    private static final MessageProvider INSTANCE = new MessageProvider();

    public static class AIMessageStructHolder {
        public String cid;
        public List<MessageMapper.DPHeader> headers = new ArrayList<>();
        public boolean isCloudOpened;
        public int deviceType;
    }

    private final Map<String, AIMessageStructHolder> holders = new HashMap<>();

    public static MessageProvider getInstance() {
        return INSTANCE;
    }

    public synchronized AIMessageStructHolder createAIMessageStructHolder(String cid, List<MessageMapper.DPHeader> list,
                                                                          boolean isCloudOpened, int deviceType) {
        AIMessageStructHolder holder = new AIMessageStructHolder();
        holder.cid = cid;
        if (list != null) holder.headers.addAll(list);
        holder.isCloudOpened = isCloudOpened;
        holder.deviceType = deviceType;
        holders.put(cid, holder);
        return holder;
    }

    public synchronized AIMessageStructHolder getAIMessageStructHolder(String cid) {
        return holders.get(cid);
    }
}
