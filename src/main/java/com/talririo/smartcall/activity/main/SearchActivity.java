/*
 * Filters the account's devices as the user types. On each text change it rebuilds found from
 * every device in JFGDevices. A device is kept when its os offers the function named by the
 * "search_type" extra and its alias contains the trimmed text. The adapter was given this same
 * list object, so refilling it in place and notifying is how the rows update.
 */
package com.talririo.smartcall.activity.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.hiseex.R;
import com.talririo.smartcall.adapter.SearchResultAdapters;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.utils.DeviceParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the account's devices by name ("search_type": the devices of a service, kaoqin_control or
 * door_access_control, or register_face), each row as AccessControlActivity shows it.
 */
public class SearchActivity extends BaseActivity {
    /**
     * Shared with the adapter; it is never replaced, only cleared and refilled.
     */
    private final List<MsgCidData> found = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        String type = getIntent().getStringExtra("search_type");
        SearchResultAdapters<MsgCidData> adapter = new SearchResultAdapters<>(found, this);
        // A missing extra reaches the adapter as an empty type.
        adapter.setType(type == null ? "" : type);
        RecyclerView list = findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared first so each change searches all devices again rather than narrowing
                // the previous result.
                found.clear();
                String key = s.toString().trim();
                for (MsgCidData d : JFGDevices.getInstance().getAllDevices()) {
                    // "kaoqin_control" and "door_access_control" pick their own checks; any other
                    // type, null or "register_face" included, falls to hasFaceControl.
                    boolean offered = "kaoqin_control".equals(type) ? DeviceParamUtil.hasKaoqinFunction(d.os)
                            : "door_access_control".equals(type) ? DeviceParamUtil.hasDoorAccessFunction(d.os) : DeviceParamUtil.hasFaceControl(d.os);
                    // An empty key matches nothing, so clearing the field empties the list;
                    // contains is case-sensitive, so "Door" matches "Front Door" but "door" does
                    // not.
                    if (offered && !key.isEmpty() && d.getFinalAlias().contains(key)) found.add(d);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
