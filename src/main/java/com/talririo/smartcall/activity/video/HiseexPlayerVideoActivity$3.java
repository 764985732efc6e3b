package com.talririo.smartcall.activity.video;

import android.text.TextUtils;

import com.talririo.publicApi.JniPlay;
import com.talririo.smartcall.entity.msg.req.MsgSetPresetReq;
import com.talririo.smartcall.entity.msg.rsp.MIDClientListCidPresetRsp;
import com.talririo.smartcall.entity.msg.rsp.MIDClientSetCidPresetRsp;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.StringUtils;
import com.talririo.smartcall.widget.CustomItemClickListener;
import com.hk.hiseex.R;

import java.util.ArrayList;

/**
 * 预设位置
 */
class HiseexPlayerVideoActivity$3 implements CustomItemClickListener {

    final HiseexPlayerVideoActivity activity;
    final ArrayList presetList;

    HiseexPlayerVideoActivity$3(HiseexPlayerVideoActivity activity, ArrayList presetList) {
        this.activity = activity;
        this.presetList = presetList;
    }

    @Override
    public void onClick(int position) {
        // The list shows one extra row after the presets. A position equal to the size means that
        // trailing add row, so every smaller position is a real preset.
        if (position == presetList.size()) {
            // 添加预设
            NotifyDialog dialog = new NotifyDialog(activity);
            dialog.setEditText("",
                    activity.getResources().getString(R.string.input_collect_name),
                    activity.getResources().getString(R.string.hiseex_input_collect_name_tips));
            dialog.show("",
                    view -> {
                        // An emoji or empty name returns without dismissing, so the dialog stays
                        // open for correction.
                        if (StringUtils.isEmoji(dialog.getEditText())) {
                            return;
                        }
                        if (TextUtils.isEmpty(dialog.getEditText()))
                            return;
                        MsgSetPresetReq add = new MsgSetPresetReq(activity.cid);
                        add.name = dialog.getEditText();
                        add.type = MIDClientSetCidPresetRsp.ADD_PRESET;
                        // The new index is one above what findMax returns for the current list.
                        add.index = activity.findMax(presetList) + 1;
                        JniPlay.SendBytes(add.toBytes());
                        dialog.dismiss();
                    },
                    view -> {
                        dialog.dismiss();
                    }
            );
            return;
        }

        // Any other position reuses the name and index stored in that row, and the cast fails if
        // an item is not a PresetItem.
        MsgSetPresetReq shift = new MsgSetPresetReq(activity.cid);
        shift.name = ((MIDClientListCidPresetRsp.PresetItem) presetList.get(position)).name;
        shift.type = MIDClientSetCidPresetRsp.SHIFT_PRESET;
        shift.index = ((MIDClientListCidPresetRsp.PresetItem) presetList.get(position)).index;
        JniPlay.SendBytes(shift.toBytes());
        // Only this path closes presetDialog. The add path leaves it open behind the name dialog.
        activity.presetDialog.dismiss();
    }

    @Override
    public void onDelete(int position) {

    }
}
