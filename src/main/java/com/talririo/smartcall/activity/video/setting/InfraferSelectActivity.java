/*
 * Lets the user choose one of three night vision options and returns the choice as the "type"
 * result extra. The index from the incoming "type" extra is marked on create, and every tap
 * updates both the mark and the result.
 */
package com.talririo.smartcall.activity.video.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

import java.util.List;

public class InfraferSelectActivity extends BaseActivity {
    /**
     * The list order fixes the index of each option: auto is 0, close is 1 and open is 2, matching
     * the values set in onCheckType.
     */
    @BindViews({R.id.cil_auto, R.id.cil_close, R.id.cil_open})
    List<ConfigItemLayout> items;

    /**
     * Current choice; starts from the "type" extra, defaulting to 0 (auto) when the caller sends
     * none.
     */
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_select);
        ButterKnife.bind(this);
        setTitle(R.string.Night_vision);
        index = getIntent().getIntExtra("type", 0);
        select(index);
    }

    /**
     * Shows the selected icon on the item at index and clears the others. An index outside 0 to 2
     * clears every item.
     */
    private void select(int index) {
        for (int i = 0; i < items.size(); i++) {
            if (i == index) {
                items.get(i).setValueDrawable(getResources().getDrawable(R.drawable.ico_wifi_selected));
            } else {
                items.get(i).setValueDrawable(null);
            }
        }
    }

    @OnClick({R.id.cil_auto, R.id.cil_close, R.id.cil_open})
    public void onCheckType(View view) {
        switch (view.getId()) {
            case R.id.cil_auto:
                index = 0;
                break;
            case R.id.cil_close:
                index = 1;
                break;
            case R.id.cil_open:
                index = 2;
                break;

        }
        // Reuses the incoming Intent so the caller gets back its original extras, with "type"
        // replaced by the new index; an unmatched id leaves the index unchanged.
        setResult(Activity.RESULT_OK, getIntent().putExtra("type", index));
        select(index);
    }
}
