package com.talririo.smartcall.entity.msg;

import com.hk.hiseex.R;
import com.talririo.smartcall.utils.ContextUtils;

/** The texts of a binding's failure states: entry n + 1 tells why state n failed (entry 4: the device does not exist). */
public class PlayerMsgpackMsg {
    private static final PlayerMsgpackMsg INSTANCE = new PlayerMsgpackMsg();

    public static PlayerMsgpackMsg getInstance() {
        return INSTANCE;
    }

    /** The texts, read afresh (in the app's language). */
    public String[] updateArrays() {
        return ContextUtils.getContext().getResources().getStringArray(R.array.sc_bind_errors);
    }
}
