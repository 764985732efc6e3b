/*
 * Shows the presets of one device and lets the user rename or delete them. The preset list and the
 * device id come from the intent, and the device must be known to JFGDevices, or the screen closes
 * at once. Tapping an entry opens a name dialog, and deleting one asks for confirmation; either
 * action only sends a request with JniPlay.SendBytes. The displayed list changes later, when
 * handleMsg receives the device's reply and processMsg edits the shared list and refreshes the
 * adapter.
 */
package com.talririo.smartcall.activity.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.adapter.IconTextAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.req.MsgSetPresetReq;
import com.talririo.smartcall.entity.msg.rsp.MIDClientListCidPresetRsp;
import com.talririo.smartcall.entity.msg.rsp.MIDClientSetCidPresetRsp;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.StringUtils;
import com.talririo.smartcall.widget.CustomItemClickListener;
import com.hk.hiseex.R;

import java.util.Iterator;
import java.util.List;

public class PresetManagerActivity extends BaseActivity implements CustomItemClickListener
{
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    /**
     * Device id taken from the "CIDINFO" intent extra; it is used to find the device and to
     * address every preset request.
     */
    String cid = "";
    private IconTextAdapter adapter;
    /**
     * The adapter gets this same list object, so changes made in processMsg show after
     * notifyDataChanged.
     */
    private List<MIDClientListCidPresetRsp.PresetItem> dataList;
    private MsgCidData dev;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_preset_dialog_layout);
        dataList = getIntent().getExtras().getParcelableArrayList("preset_List");
        cid = getIntent().getExtras().getString("CIDINFO");
        setTitle(getString(R.string.collect_manage));
        dev = JFGDevices.getInstance().getDeviceInfoByCid(cid);
        // When the id is unknown, the activity finishes before binding views or building the
        // adapter. In that case recyclerView and adapter are never set.
        if (dev == null)
        {
            dev = new MsgCidData();
            finish();
            return;
        }
        ButterKnife.bind(this);
        initView();
    }

    private void initView()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new IconTextAdapter(this, dataList);
        adapter.setItemType(IconTextAdapter.LINEAR_TYPE);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }


    @Override
    public void handleMsg(int sdkMsgId, Object o)
    {
        super.handleMsg(sdkMsgId, o);
        // Guards the array lookup below: an id equal to or past the number of MSG_TO_UI values
        // returns early instead of indexing out of range.
        if (sdkMsgId >= CallMessageCallBack.MSG_TO_UI.values().length)
        {
            return;
        }
        switch (CallMessageCallBack.MSG_TO_UI.values()[sdkMsgId])
        {
            case MSGPACK_MESSAGE:
                if (null == dev)
                {
                    return;
                }
                // Only message headers are passed on, and their own msgId, not sdkMsgId, selects
                // the handling in processMsg.
                if (o instanceof MsgpackMsg.MsgHeader)
                {
                    MsgpackMsg.MsgHeader info = (MsgpackMsg.MsgHeader) o;
                    processMsg(info.msgId, info, o);
                }
                break;
            default:
                break;
        }
    }

    private void processMsg(int sdkMsgId, MsgpackMsg.MsgHeader info, Object o)
    {
        // set preset response
        if (sdkMsgId == 16225)
        {
            // The cast assumes that a message with this id is a MIDClientSetCidPresetRsp.
            MIDClientSetCidPresetRsp rsp = (MIDClientSetCidPresetRsp) o;
            if (rsp.type == MIDClientSetCidPresetRsp.SHIFT_PRESET)
            {
                Log.i("info", "切换预置位返回"); // 切换预置位
            } else if (rsp.type == MIDClientSetCidPresetRsp.DELETE_PRESET)
            {// 删除预置位返回
                // Uses the iterator's remove so entries can be dropped while iterating; every
                // entry whose index matches the reply is removed, not just the first.
                Iterator<MIDClientListCidPresetRsp.PresetItem> iterator = dataList.iterator();
                while (iterator.hasNext())
                {
                    MIDClientListCidPresetRsp.PresetItem item = iterator.next();
                    if (item.index == rsp.index)
                    {
                        iterator.remove();
                    }
                }
                adapter.notifyDataChanged();
            } else if (rsp.type == MIDClientSetCidPresetRsp.RENAME_PRESET)
            {// 重命名
                // Every entry whose index matches gets the name from the reply; the list is
                // changed only here, once the device replies, and not when the dialog is
                // confirmed.
                for (MIDClientListCidPresetRsp.PresetItem item : dataList)
                {
                    if (item.index == rsp.index)
                    {
                        item.name = rsp.name;
                    }
                }
                adapter.notifyDataChanged();
            }

        }
    }

    @Override
    public void onClick(int position)
    {
        // The dialog opens prefilled with the entry's current name and its image URL.
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setEditText(dataList.get(position).name, getResources().getString(R.string.input_collect_name),
                getResources().getString(R.string.hiseex_input_collect_name_tips), dataList.get(position).imageUrl);
        dialog.show("", v -> {

            // Input containing emoji or left empty makes the handler return without dismissing, so
            // the dialog stays open for another try.
            if (StringUtils.isEmoji(dialog.getEditText()))
            {
                return;
            }
            if (TextUtils.isEmpty(dialog.getEditText()))
            {
                return;
            }
            String contect = dialog.getEditText();
            MsgSetPresetReq req = new MsgSetPresetReq(cid);
            req.name = contect;
            req.type = MIDClientSetCidPresetRsp.RENAME_PRESET;
            // The entry is read by the position captured when the dialog opened, and the request
            // carries that entry's preset index.
            req.index = dataList.get(position).index;
            JniPlay.SendBytes(req.toBytes());
            dialog.dismiss();

        }, v -> dialog.dismiss());
    }

    @Override
    public void onDelete(int position)
    {
        NotifyDialog dialog = new NotifyDialog(this);
        // After confirmation, a delete request is sent with the entry's current name and index;
        // the entry leaves the list only when the device replies.
        dialog.show(getResources().getString(R.string.delete_collect_confirm), v -> {
            MsgSetPresetReq req = new MsgSetPresetReq(cid);
            req.name = dataList.get(position).name;
            req.type = MIDClientSetCidPresetRsp.DELETE_PRESET;
            req.index = dataList.get(position).index;
            JniPlay.SendBytes(req.toBytes());
            dialog.dismiss();

        }, v -> dialog.dismiss());
    }
}
