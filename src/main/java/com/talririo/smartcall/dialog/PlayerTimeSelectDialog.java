/*
 * Builds its view in code: one radio button per offered day, labelled yyyy-MM-dd in the device's
 * default locale with the first day checked, then a row holding cancel and OK. upgradeDays,
 * setButtonText and setOnDialogListener belong before the view is created, since onCreateView
 * reads the days and texts only then. Both buttons dismiss the dialog before calling the listener.
 */
package com.talririo.smartcall.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hk.hiseex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Picks a day that has video (newest first); OK gives its index and midnight (ms), cancel says so. */
public class PlayerTimeSelectDialog extends DialogFragment {
    /**
     * Never null, because upgradeDays turns null into an empty list, which shows no buttons.
     */
    private ArrayList<Long> days = new ArrayList<>();
    private OnDialogListener listener;
    /**
     * These are string resource ids, since Button.setText(int) looks the text up in resources.
     */
    private int okText = R.string.OK;
    private int cancelText = R.string.CANCEL;

    public interface OnDialogListener {
        void onCancle();

        void onConfirm(int dayIndex, long time);
    }

    /** The days to offer (midnights, ms). */
    public void upgradeDays(ArrayList<Long> days) {
        // The list is stored as given, not copied, so changes the caller makes later reach the
        // dialog, including the index that OK reads.
        this.days = days == null ? new ArrayList<>() : days;
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public void setButtonText(int ok, int cancel) {
        okText = ok;
        cancelText = cancel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(getContext());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (int i = 0; i < days.size(); i++) {
            RadioButton day = new RadioButton(getContext());
            // The RadioGroup tracks the checked button by view id, so each button needs a unique
            // one; the tag carries the button's index into days.
            day.setId(View.generateViewId());
            day.setTag(i);
            day.setText(format.format(new Date(days.get(i))));
            day.setChecked(i == 0);
            group.addView(day);
        }
        root.addView(group);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancle();
        });
        Button ok = new Button(getContext());
        ok.setText(okText);
        ok.setOnClickListener(v -> {
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            // With no days nothing is checked, so the lookup finds no view and the index falls
            // back to 0.
            int index = checked == null ? 0 : (int) checked.getTag();
            dismiss();
            // An empty list sends no onConfirm: the dialog just closes and the listener hears
            // nothing.
            if (listener != null && !days.isEmpty()) listener.onConfirm(index, days.get(index));
        });
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }
}
