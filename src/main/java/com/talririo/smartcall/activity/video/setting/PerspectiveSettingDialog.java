/*
 * Builds a simple dialog in code, without a layout: a message and a Next button stacked
 * vertically. Tapping Next closes the dialog and then calls the listener's gotoNext, if a listener
 * is set. The listener is a plain field, not saved in the fragment's arguments, so after the
 * fragment is recreated it is null and Next only closes the dialog.
 */
package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hk.hiseex.R;

/** Tells the user the camera's mounting (ceiling or wall) can be set, and offers to go and set it. */
public class PerspectiveSettingDialog extends DialogFragment {
    /**
     * Set by the host through setListener; it may be null.
     */
    private Listener listener;

    public interface Listener {
        void gotoNext();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(getContext());
        text.setText(R.string.Tap1_Camera_ViewAngle);
        root.addView(text);
        Button next = new Button(getContext());
        next.setText(R.string.NEXT);
        next.setOnClickListener(v -> {
            // The dialog is dismissed before the listener is told, so gotoNext runs with the
            // dialog already closing.
            dismiss();
            if (listener != null) listener.gotoNext();
        });
        root.addView(next);
        return root;
    }
}
