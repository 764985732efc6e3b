/*
 * Shows a frameless low-battery dialog whose OK and close buttons both pass the tapped view to an
 * optional listener and then dismiss. The listener must be set before the user taps, and it tells
 * the two buttons apart by the view it receives.
 */
package com.talririo.smartcall.activity.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.hiseex.R;

public class LowBatteryDialog extends DialogFragment {
    /**
     * Null unless setActionListener was called; in that case taps only dismiss.
     */
    private View.OnClickListener actionListener;

    public static LowBatteryDialog newInstance(String param1) {
        LowBatteryDialog fragment = new LowBatteryDialog();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_low_battery_37,container,false);
        // Binding here wires clickOK and clickClose to the ok and close views of this layout.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * The listener runs before dismiss, so it acts while the dialog is still showing.
     */
    @OnClick(R.id.ok)
    void clickOK(View view){
        if(actionListener != null){
            actionListener.onClick(view);
        }
        dismiss();
    }

    @OnClick(R.id.close)
    void clickClose(View view){
        if(actionListener != null){
            actionListener.onClick(view);
        }
        dismiss();
    }

    public void setActionListener(View.OnClickListener actionListener){
        this.actionListener = actionListener;
    }

    public static LowBatteryDialog newInstance(String param1, int param2) {
        return null;
    }
}
