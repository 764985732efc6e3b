/*
 * Hosts one AlarmMessageFragment for the cid passed in the intent, uses the intent's alias as the
 * title, and relays the fragment's state to the title's right button and the bottom delete bar.
 * The fragment reports back through OperateListener: msgEditEnable gates the right button,
 * msgDeleteEnable gates the delete button, and msgDeleteSuccess leaves delete mode. deleteMode and
 * allSelected belong to the activity, and setDeleteMode resets them together.
 */
package com.talririo.smartcall.activity.message;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.talririo.smartcall.activity.main.OperateListener;
import com.talririo.smartcall.base.BaseActivity;
import com.hk.hiseex.R;

import com.hk.garbelix.util.ScreenUtils;

/** A device's alarm messages; the title's right button enters delete mode (select all, delete the selected). */
public class AlarmMessageActivity extends BaseActivity implements OperateListener {

    AlarmMessageFragment mMessageFragment;
    FrameLayout container;
    String cid;
    private boolean deleteMode;
    private boolean allSelected;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_message);
        setTitlePadding(ScreenUtils.dp2px(this, 44), getResources().getColor(R.color.white));
        container = findViewById(R.id.msg_container);

        cid = getIntent().getStringExtra("cid");

        setTitle(getIntent().getStringExtra("alias"));

        showMessageFragment(cid);
        setRightBtn(R.string.DELETE, v -> setDeleteMode(!deleteMode));
        // The right button stays disabled until the fragment enables it through msgEditEnable.
        mRightView.setEnabled(false);
        findViewById(R.id.del_all_msg).setOnClickListener(v -> {
            // Toggles select-all; the flag starts again from false each time delete mode is
            // switched.
            allSelected = !allSelected;
            mMessageFragment.selectAll(allSelected);
        });
        // Deletes the selection the fragment reports, for this activity's cid.
        findViewById(R.id.del_msg).setOnClickListener(v -> mMessageFragment.deleteSelectMsg(mMessageFragment.getDelete(), cid, false));
    }

    private void setDeleteMode(boolean on) {
        deleteMode = on;
        // Switching mode either way drops the select-all toggle and disables delete until the
        // fragment calls msgDeleteEnable.
        allSelected = false;
        mMessageFragment.setDeleteMode(on);
        findViewById(R.id.delete_layout).setVisibility(on ? View.VISIBLE : View.GONE);
        findViewById(R.id.del_msg).setEnabled(false);
        // The right button reads cancel while in delete mode and delete otherwise.
        setRightBtn(on ? R.string.CANCEL : R.string.DELETE);
    }

    @Override
    public void msgEditEnable(boolean enable) {
        mRightView.setEnabled(enable);
    }

    @Override
    public void msgDeleteEnable(boolean enable) {
        findViewById(R.id.del_msg).setEnabled(enable);
    }

    @Override
    public void msgDeleteSuccess() {
        setDeleteMode(false);
    }

    private void showMessageFragment(String cid) {
        if (mMessageFragment == null) {
            // After recreation the fragment manager already holds the fragment in msg_container,
            // so it is reused and only rewired to this activity, with no second add.
            mMessageFragment = (AlarmMessageFragment) getSupportFragmentManager().findFragmentById(R.id.msg_container);
            if (mMessageFragment != null) {
                mMessageFragment.setOperateListener(this);
                return;
            }
            mMessageFragment = AlarmMessageFragment.getInstance(0, cid);
            mMessageFragment.setOperateListener(this);
        }
        // commitAllowingStateLoss lets the add go through even after the state was saved, at the
        // cost of the add being lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.msg_container, mMessageFragment).commitAllowingStateLoss();
    }
}
