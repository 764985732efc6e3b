/*
 * Lists each device of the account by its display name and opens the message screen that suits the
 * tapped one. showDevices fills the adapter's names and the devices list together, so a row's
 * position is also that device's index in devices. Both are rebuilt on resume and each time the
 * tab is shown again.
 */
package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.hiseex.R;
import com.talririo.smartcall.activity.main.fragment.BaseFragment;
import com.talririo.smartcall.activity.message.AlarmMessageActivity;
import com.talririo.smartcall.activity.message.T02MessageActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.utils.DeviceParamUtil;

import java.util.ArrayList;
import java.util.List;

/** The messages tab: the account's devices, each opening its messages (AlarmMessageActivity, an AI camera's T02MessageActivity). */
public class MessageFragment extends BaseFragment {
    private ArrayAdapter<String> adapter;
    private final List<MsgCidData> devices = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smartcall_message, container, false);
        ListView list = view.findViewById(R.id.lv_message_devices);
        list.setEmptyView(view.findViewById(R.id.tv_empty_content));
        // A fresh ArrayList is passed because the adapter's clear and add change this list, and a
        // fixed-size list would throw on them.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            MsgCidData device = devices.get(position);
            // an AI camera's messages come in tabs by type (T02MessageActivity), the others' as one alarm list
            Class<?> screen = DeviceParamUtil.hasAI(device.os) ? T02MessageActivity.class : AlarmMessageActivity.class;
            startActivity(new Intent(getContext(), screen).putExtra("cid", device.cid).putExtra("alias", device.getFinalAlias())
                    .putExtra("os", String.valueOf(device.os)));
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showDevices();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) showDevices();
    }

    private void showDevices() {
        // Both lists are cleared and refilled in the same order. A device added or removed since
        // the last showing appears or goes here, and with no devices left the empty text shows.
        devices.clear();
        devices.addAll(JFGDevices.getInstance().getAllDevices());
        adapter.clear();
        for (MsgCidData d : devices) adapter.add(d.getFinalAlias());
        adapter.notifyDataSetChanged();
    }
}
