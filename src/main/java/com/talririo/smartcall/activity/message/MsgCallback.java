/*
 * Implemented by MessagePresenter's context; it receives decoded replies, plus select-all and
 * delete-enable state changes.
 */
package com.talririo.smartcall.activity.message;

import com.talririo.smartcall.entity.msg.MessageMapper;

import java.util.List;

public interface MsgCallback {

    void dispatchMessage(int mid, List<MessageMapper.DPHeader> list);

    void onSelectAll(boolean selectAll);

    void onDeleteEnable(boolean state);

}
