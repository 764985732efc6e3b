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
import com.talririo.smartcall.bind.AContext;
import com.talririo.smartcall.bind.UpdateDogState;

/** The firmware update of a device being added: it runs, then the button ends the binding (its words say how). */
public class UpgradeFragment extends Fragment {
    private AContext aContext;
    private TextView state;
    private Button button;

    public interface OnUpgradeButtonClickListener {
        void OnUpgradeButtonClick();
    }

    public static UpgradeFragment newInstance() {
        return new UpgradeFragment();
    }

    public void setaContext(AContext aContext) {
        this.aContext = aContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        state = new TextView(getContext());
        state.setText(R.string.UPGRADE_NOW);
        button = new Button(getContext());
        button.setVisibility(View.GONE);
        button.setOnClickListener(v -> {
            if (getActivity() instanceof OnUpgradeButtonClickListener) ((OnUpgradeButtonClickListener) getActivity()).OnUpgradeButtonClick();
            if (getActivity() != null) getActivity().finish();
        });
        root.addView(state);
        root.addView(button);
        return root;
    }

    /** Asks the binding to bring the device's firmware up to date. */
    public void startUpdate() {
        if (aContext != null && aContext.getCurrentState() != null) aContext.getCurrentState().startAction(new UpdateDogState.UpdateFile());
    }

    /** The binding left the update: the screen stops showing it as running. */
    public void stopUpdate() {
        if (state != null) state.setText(R.string.FINISHED);
    }

    /** The update ended: the button, worded text, ends the binding. */
    public void updateFinish(int text) {
        if (button == null) return;
        state.setText(R.string.FINISHED);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
    }
}
