/*
 * Shows the zone areas from Utils.getAreaDatas, marks the one passed in, and returns the tapped
 * one. areas is loaded once and is the full list every search filters from. The adapter shows a
 * filtered copy given through setList. The adapter's callback sets the result and finishes.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.TimeZoneAdapter;
import com.hk.garbelix.bean.ZoneAreaBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks the time zone area of a device, from the zone settings and after binding. The caller's
 * area (Constant.DEFALUT_AREA) is checked; a tap returns the area and its name
 * (Constant.DEFALUT_ZONE) and closes. The search box filters the list by name or offset.
 */
public class TimeZoneActivity extends BaseActivity {
    @BindView(R.id.timezone_lsit)
    RecyclerView rvContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * The full, unfiltered list; it is not changed after onCreate.
     */
    private List<ZoneAreaBean> areas;
    private TimeZoneAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timezone);
        setTitle(R.string.TIMEZONE_CHOOSE);
        areas = Utils.getAreaDatas(this);
        adapter = new TimeZoneAdapter(this, areas);
        // A null or unknown area matches nothing, so no row is marked.
        String area = getIntent().getStringExtra(Constant.DEFALUT_AREA);
        for (ZoneAreaBean bean : areas) {
            // The first match wins. Its name, not its area, is handed to the adapter as the marked
            // row.
            if (bean.getArea().equals(area)) {
                adapter.settString(bean.getName());
                break;
            }
        }
        adapter.setCallBack((zoneArea, name) -> {
            // Both the area value and the display name go back.
            setResult(RESULT_OK, new Intent().putExtra(Constant.DEFALUT_AREA, zoneArea).putExtra(Constant.DEFALUT_ZONE, name));
            finish();
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        // Hidden until text is typed.
        ivClear.setVisibility(View.GONE);
        ivClear.setOnClickListener(v -> etContent.setText(""));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both sides are lower-cased with Locale.ROOT, so matching ignores case and the
                // user's locale. For example, "tok" finds "Tokyo", and "+08" finds any zone whose
                // timezone text contains it.
                String key = s.toString().trim().toLowerCase(Locale.ROOT);
                ivClear.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
                List<ZoneAreaBean> shown = new ArrayList<>();
                for (ZoneAreaBean bean : areas) {
                    // An empty key keeps every area, so clearing the box restores the full list.
                    if (TextUtils.isEmpty(key) || bean.getName().toLowerCase(Locale.ROOT).contains(key)
                            || bean.getTimezone().toLowerCase(Locale.ROOT).contains(key)) {
                        shown.add(bean);
                    }
                }
                // A new list is built each time, so areas itself is never filtered.
                adapter.setList(shown);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
