/*
 * Shows light-status help for the device type passed in the "type" extra as an always-expanded
 * list. A footer holds a button that, like the back button, closes the screen. onCreate reads the
 * type before init, which builds the groups from LightPromptFactory for that type, expands each
 * one and picks the footer tip by type.
 */
package com.talririo.smartcall.activity.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talririo.smartcall.adapter.LightPromptAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.LightPromptFactory;
import com.hk.hiseex.R;

import java.util.ArrayList;

public class LightPromptActivity extends BaseActivity {

	@BindView(R.id.lv_light) ExpandableListView lv;

	/**
	 * Read from the "type" extra, defaulting to 0 when absent; it picks both the prompt groups and
	 * the footer tip.
	 */
	int lightType;
	private LightPromptAdapter adapter;
	RelativeLayout footer;
	TextView tvTips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_light_prompt);
		ButterKnife.bind(this);
		lightType = getIntent().getIntExtra("type", 0);
		setTitle(R.string.WIFI_HINT);
		setBackBtnImageRes(R.drawable.btn_return_selector);
		setBackBtnOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// init depends on lightType and on lv, which ButterKnife.bind filled in above, so it must
		// follow both.
		init();
	}


	public void init() {

		LightPromptFactory factory = new LightPromptFactory();
		ArrayList<LightPromptFactory.LightGroup> promptGroups = factory.getPrompt(lightType);
		adapter = new LightPromptAdapter(LightPromptActivity.this, promptGroups);
		adapter.setStyle(0);
		lv.setAdapter(adapter);
		// Expands indices 0 through size-1 after setAdapter, so each index refers to one of the
		// adapter's groups.
		for (int i = 0; i < promptGroups.size(); i++) {
			lv.expandGroup(i);
		}
		// Groups stay expanded; clicks on group headers are swallowed
		lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		// Inflated with no parent, then added as a footer so it scrolls after the last group.
		footer = (RelativeLayout) LayoutInflater.from(LightPromptActivity.this).inflate(R.layout.layout_light_lv_footer, null);
		lv.addFooterView(footer);
		footer.findViewById(R.id.btn_iknow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		tvTips = (TextView) footer.findViewById(R.id.tv_light_tips_1);
		// Type 11 swaps in the door text, and types 12, 1 and 5 hide the tip. Any other type,
		// including the default 0, keeps the text from the layout.
		if(lightType == 11){
			tvTips.setText(R.string.DOOR_HINT_LAGEL);
		}else if(lightType == 12 || lightType == 1 || lightType == 5){
			tvTips.setVisibility(View.GONE);
		}
	}

	@Override
	protected int[] getOverridePendingTransitionEnter() {
		return new int[] { R.anim.slide_down_in, R.anim.slide_down_out };
	}

	@Override
	protected int[] getOverridePendingTransitionExit() {
		return new int[] { 0, R.anim.slide_down_out };
	}

	/**
	 * Also calls finish after the default handling, so both the back button and the footer button
	 * end the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
