/*
 * Builds a small title-less dialog in code with a title, a text field holding the current name and
 * cancel/OK buttons. OK trims the text. An empty or emoji name gets a toast and the dialog stays
 * open. Any other name closes the dialog and goes to the listener set with setOnConfirmListener.
 * The listener can be set at any time before OK is pressed; without one, OK only closes the
 * dialog.
 */
package com.talririo.smartcall.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;

/** Asks for a new name (of a device, or another thing with its title): empty or emoji names are refused. */
public class RenameDialog extends Dialog {
    /**
     * Kept as a field because confirm reads it after the constructor has returned.
     */
    private final EditText input;
    /**
     * Null until setOnConfirmListener is called, and then confirm only dismisses.
     */
    private Request request;

    public interface Request {
        void callback(String name);
    }

    public RenameDialog(Context context, String name) {
        // With no title given, the equipment-name string is used.
        this(context, name, context.getString(R.string.EQUIPMENT_NAME));
    }

    public RenameDialog(Context context, String name, String title) {
        super(context);
        // Must come before setContentView, because Android refuses window features once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels: at density 2.0 this gives 32px of padding on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        input = new EditText(context);
        input.setId(R.id.et_input);
        input.setText(name);
        // Puts the cursor after the last character so typing appends; a six-character name puts it
        // at 6.
        input.setSelection(input.getText().length());
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(R.id.cancel);
        cancel.setText(R.string.CANCEL);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setId(R.id.confirm);
        confirm.setText(R.string.OK);
        confirm.setOnClickListener(this::confirm);
        // Width 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private void confirm(View v) {
        String name = input.getText().toString().trim();
        // Trimming first means a name of only spaces becomes empty and is refused.
        if (name.isEmpty() || StringUtils.isEmoji(name)) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.NO_SET));
            return;
        }
        // The dialog is closed before the callback runs, so the callback may open another dialog
        // without overlap.
        dismiss();
        if (request != null) request.callback(name);
    }

    public void setOnConfirmListener(Request request) {
        this.request = request;
    }

    /** As wide as the activity's window. */
    public void setFullScreen(Activity activity) {
        getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
