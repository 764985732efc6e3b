/*
 * Builds a page with a tip to ready the device and a next button. A click goes to listener when
 * one is set. Otherwise it starts the current step of aContext with a null action. setScanSate
 * installs aContext and clears listener, so it switches the button from the listener path to the
 * binding path; setting a listener afterwards switches it back. With neither a listener nor a
 * current step, a click does nothing.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hk.hiseex.R;
import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.bind.AContext;

/**
 * Tells the user to ready the device, then searches: its listener does (QR and wired devices), or, given the binding,
 * the phone joins the device's hotspot (the binding's current step).
 */
public class SearchDeviceFragment extends Fragment {
    private OnSearchDeviceListener listener;
    private AContext aContext;

    public interface OnSearchDeviceListener {
        void OnSearchDevice();
    }

    public static SearchDeviceFragment newInstance(DevType devType, OnSearchDeviceListener listener) {
        // The listener is set on the instance, not stored in the arguments.
        SearchDeviceFragment f = new SearchDeviceFragment();
        f.listener = listener;
        return f;
    }

    public void setOnSearchDeviceListener(OnSearchDeviceListener listener) {
        this.listener = listener;
    }

    public void setScanSate(AContext aContext) {
        this.aContext = aContext;
        // Clearing listener is what lets the click below reach aContext, since the listener is
        // checked first.
        this.listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(getContext());
        tip.setText(R.string.PRESS_RESET_DI_RANG);
        Button search = new Button(getContext());
        search.setId(R.id.btn_next);
        search.setText(R.string.NEXT);
        search.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnSearchDevice();
            } else if (aContext != null && aContext.getCurrentState() != null) {
                // The step gets no data, only the signal to go on.
                aContext.getCurrentState().startAction(null);
            }
        });
        root.addView(tip);
        root.addView(search);
        return root;
    }
}
