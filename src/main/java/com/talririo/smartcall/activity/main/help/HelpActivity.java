/*
 * Lists five help topics and opens a detail screen for whichever row is tapped. onCreate inflates
 * the layout, binds the click handlers, then fills each of the five row containers with a single
 * topic label. Each click handler starts HelpDetailActivity with a number from 1 to 5 under
 * Constant.HELP_TYPE, and the detail screen switches on that number.
 */
package com.talririo.smartcall.activity.main.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.util.Constant;
import com.talririo.smartcall.base.BaseActivity;
import com.hk.hiseex.R;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle("使用帮助");
        // Binding must follow setContentView, because the rows that get click listeners are looked
        // up in the inflated layout.
        ButterKnife.bind(this);
        // the layout is the camera app's help page too: each row shows SmartCall's topic in place of the camera's
        int[] rows = {R.id.ll_o, R.id.ll_t, R.id.ll_three, R.id.ll_four, R.id.ll_five};
        // The array needs at least five entries, and index i follows the order of rows, so
        // topics[0] labels ll_o.
        String[] topics = getResources().getStringArray(R.array.sca_help_topics);
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = findViewById(rows[i]);
            // Clicks are wired to the row container itself, so clearing its children here does not
            // remove the handler.
            row.removeAllViews();
            TextView topic = (TextView) getLayoutInflater().inflate(R.layout.sca_help_row, row, false);
            topic.setText(topics[i]);
            row.addView(topic);
        }
    }


    @OnClick(R.id.ll_o)
    public void addFail() {
        startActivity(new Intent(this, HelpDetailActivity.class)
                .putExtra(Constant.HELP_TYPE, 1));
    }

    @OnClick(R.id.ll_t)
    public void offLine() {
        startActivity(new Intent(this, HelpDetailActivity.class)
                .putExtra(Constant.HELP_TYPE, 2));
    }

    @OnClick(R.id.ll_three)
    public void push() {
        startActivity(new Intent(this, HelpDetailActivity.class)
                .putExtra(Constant.HELP_TYPE, 3));
    }

    @OnClick(R.id.ll_four)
    public void voice() {
        startActivity(new Intent(this, HelpDetailActivity.class)
                .putExtra(Constant.HELP_TYPE, 4));
    }

    @OnClick(R.id.ll_five)
    public void scard() {
        startActivity(new Intent(this, HelpDetailActivity.class)
                .putExtra(Constant.HELP_TYPE, 5));
    }
}
