package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;
import android.widget.ListView;

import com.hk.garbelix.bean.SelectItem;
import com.hk.garbelix.util.StringUtils;
import com.hk.hiseex.R;
import com.talririo.smartcall.adapter.MySelectItmAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.engine.ClientConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice of several entries, started for a result with the list's "type" (this version's one: call_reminder, the ways
 * a device's calls are signalled on the phone) and the entries chosen (ClientConstants.SELECT_INDEX: a mask, one binary
 * digit an entry as StringUtils.binaryToDecimal spells it; 0 or -1 none): the entries, the chosen ones ticked, a tap
 * ticks or unticks one; back returns the mask under SELECT_INDEX.
 */
public class MultiSelectActivity extends BaseActivity {
    private final List<SelectItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_multi_select);
        setTitle(R.string.alarm_call_reminder);
        String[] names = getResources().getStringArray(R.array.call_reminder);
        String chosen = StringUtils.binaryToDecimal(Math.max(getIntent().getIntExtra(ClientConstants.SELECT_INDEX, 0), 0), names.length);
        for (int i = 0; i < names.length; i++) {
            SelectItem item = new SelectItem();
            item.value = names[i];
            item.isSelected = chosen.charAt(i) != '0';
            items.add(item);
        }
        showChoices(this, items);
    }

    /** The entries in the screen's list (sc_multi_select), a tap ticking or unticking one. */
    static void showChoices(BaseActivity screen, List<SelectItem> items) {
        ListView list = screen.findViewById(R.id.lv_choices);
        MySelectItmAdapter adapter = new MySelectItmAdapter(screen, items);
        adapter.setIsRepeatSelect(true);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            items.get(position).isSelected = !items.get(position).isSelected;
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onBackPressed() {
        StringBuilder chosen = new StringBuilder();
        for (SelectItem item : items) chosen.append(item.isSelected ? '1' : '0');
        setResult(RESULT_OK, getIntent().putExtra(ClientConstants.SELECT_INDEX, Integer.parseInt(chosen.toString(), 2)));
        super.onBackPressed();
    }
}
