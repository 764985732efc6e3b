/*
 * Builds a title-less dialog in code, with two full-width buttons stacked in a vertical layout and
 * settings above delete. The caller wires both buttons with setListenter and may drop settings
 * with hideSettingBtn. A click only runs the listener it was given.
 */
package com.talririo.smartcall.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hk.hiseex.R;

/** The menu of a long-pressed device row: its settings and deleting it (a shared device shows no settings). */
public class HomeMenuDialog extends Dialog {
    private final Button setting;
    private final Button delete;

    public HomeMenuDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android takes window features only before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        setting = new Button(context);
        setting.setId(R.id.setting);
        setting.setText(R.string.SETTINGS);
        delete = new Button(context);
        delete.setId(R.id.delete);
        delete.setText(R.string.DELETE);
        root.addView(setting, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void hideSettingBtn() {
        // GONE rather than INVISIBLE, so the delete button moves up and leaves no gap.
        setting.setVisibility(View.GONE);
    }

    public void setListenter(View.OnClickListener onSetting, View.OnClickListener onDelete) {
        setting.setOnClickListener(onSetting);
        delete.setOnClickListener(onDelete);
    }
}
