/*
 * Confirms that a 4G camera is ready before it is added. The layout is inflated and its view
 * fields are filled by CaputerSureFragment_ViewBinding. Each check box's callback writes its state
 * into ticked, one slot per box. setCommit reads the three slots and either calls sureCallBack or
 * shows a toast, and setHelp opens the help page.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.smartcall.widget.CustomCheckBox;

/**
 * Before a 4G camera is added: the user confirms the three steps (powered on, light, voice) by ticking each; then
 * the sure callback adds it. Bound by CaputerSureFragment_ViewBinding.
 */
public class CaputerSureFragment extends Fragment {
    ImageView ivGif;
    CustomCheckBox ccbOne;
    CustomCheckBox ccbTwo;
    CustomCheckBox ccbThree;
    TextView tvCommit;
    private BinderHandler binderHandler;
    private SureCallBack sureCallBack;
    /**
     * One flag per box: index 0 for ccbOne, 1 for ccbTwo, 2 for ccbThree. All start false, so no
     * box counts as ticked until it reports a change.
     */
    private final boolean[] ticked = new boolean[3];

    public interface SureCallBack {
        void onSure();
    }

    public static CaputerSureFragment getInstance() {
        return new CaputerSureFragment();
    }

    public void setBinderHandler(BinderHandler binderHandler) {
        this.binderHandler = binderHandler;
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_caputer_sure, container, false);
        // The binding has to come before the lines below, which use the check box fields it fills.
        new CaputerSureFragment_ViewBinding(this, view);
        ccbOne.setTvContent(getString(R.string.capture_sure_one));
        ccbTwo.setTvContent(getString(R.string.capture_sure_two));
        ccbThree.setTvContent(getString(R.string.capture_sure_three));
        // Each callback overwrites its slot, so unticking a box clears it again.
        ccbOne.setCheckCallBack(checked -> ticked[0] = checked);
        ccbTwo.setCheckCallBack(checked -> ticked[1] = checked);
        ccbThree.setCheckCallBack(checked -> ticked[2] = checked);
        return view;
    }

    /** All three steps ticked: the camera is added. */
    void setCommit() {
        // All three must be true; e.g. ticked {true, true, false} shows the tick toast. With all
        // ticked but no sureCallBack set, nothing happens.
        if (ticked[0] && ticked[1] && ticked[2]) {
            if (sureCallBack != null) sureCallBack.onSure();
        } else {
            ToastUtil.showToast(getContext(), getString(R.string.capture_sure_tick));
        }
    }

    /** The camera said nothing: the help page. */
    void setHelp() {
        // The help page opens on top, and this fragment stays behind it.
        startActivity(new Intent(getContext(), AddDeviceHelpActivity.class));
    }
}
