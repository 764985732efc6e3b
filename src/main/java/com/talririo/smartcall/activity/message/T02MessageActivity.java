/*
 * Shows one device's messages as tabs, with one T02Fragment per message category held in a
 * FrameLayout, plus a separate activity for face messages. The radio group creates each tab's
 * fragment the first time it is chosen, with a bundle from getParams, and changeFragment hides the
 * shown fragment and shows the chosen one, which becomes current. MessagePresenter returns results
 * through dispatchMessage, which routes them by dp to the fragment for that category. The title's
 * right button toggles delete mode, and deletions go through FaceOperationPresenter for the
 * current fragment only. onCreate must read the intent before building the views and the
 * presenter, because both use cid, alias and os.
 */
package com.talririo.smartcall.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.oss.entity.OssState;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.hk.garbelix.widget.view.ProgressDialogUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MsgCallback so MessagePresenter can return results to dispatchMessage, and
 * MessageOperateListener so a fragment can report its selection state back through onDeleteEnable
 * and onSelectAll.
 */
public class T02MessageActivity extends BaseActivity implements MsgCallback, T02Fragment.MessageOperateListener {


    private static final String TAG = "T02MessageActivity";

    /**
     * Filled by initIntent from the launching intent's extras; cid, alias and os are also copied
     * into every fragment's bundle.
     */
    private String alias, cid, os, mType;

    @BindView(R.id.tab_rg)
    RadioGroup tabRg;

    @BindView(R.id.all_rb)
    RadioButton allBtn;

    @BindView(R.id.outline_rb)
    RadioButton outlineBtn;

    @BindView(R.id.car_rb)
    RadioButton carBtn;

    @BindView(R.id.face_rb)
    RadioButton faceBtn;

    @BindView(R.id.cry_rb)
    RadioButton cryBtn;

    @BindView(R.id.move_rb)
    RadioButton moveBtn;

    @BindView(R.id.cellphone_rb)
    RadioButton cellphoneBtn;

    @BindView(R.id.animal_rb)
    RadioButton animalBtn;

    @BindView(R.id.decibel_rb)
    RadioButton decibelBtn;

    @BindView(R.id.helmet_rb)
    RadioButton helmetBtn;

    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Captured in onCreate before super.onCreate so that restoreFragment can look up fragments by
     * tag right after the framework restores them.
     */
    private FragmentManager supportFragmentManager;
    /**
     * The fragment now shown; null until the first changeFragment. onResume, the select-all and
     * delete actions, and updateDeleteLayout all act on it, so they need a tab to have been shown
     * first.
     */
    private T02Fragment current;
    MessagePresenter mMessagePresenter;
    /**
     * Flipped only by updateDeleteLayout; it decides the right button's text and whether the
     * delete bar is visible.
     */
    private boolean deleteMode = false;
    /**
     * Selects the dialog's action: clear every message of the current tab when true, delete only
     * the selected messages when false. Reset to false whenever delete mode ends.
     */
    private boolean isDeleteAll = false;

    // 删除layout
    @BindView(R.id.delete_layout)
    LinearLayout deleteLayout;

    // 全选
    @BindView(R.id.del_all_msg)
    Button mDelAllView;

    // 删除
    @BindView(R.id.del_msg)
    Button mDelMsg;

    // 删除Dialog
    private Dialog mDelDialog;

    /**
     * Performs the deletions; its OssState singleton is given the cid in initView before the
     * presenter is built.
     */
    private FaceOperationPresenter presenter;
    private ProgressDialogUtil progressDialogUtil;

    /**
     * One field per tab, each null until its tab is first chosen or a fragment with its tag is
     * restored. dispatchMessage and fragmentForDp read these fields to reach a tab.
     */
    private T02Fragment allFragment;
    private T02Fragment outLineFragment;
    private T02Fragment carFragment;
    private T02Fragment animalFragment;
    private T02Fragment bikeFragment;
    private T02Fragment cryFragment;
    private T02Fragment moveFragment;
    private T02Fragment cellphoneFragment;
    private T02Fragment decibelFragment;
    private T02Fragment helmetFragment;

    private ArrayList<Integer> allDpids = new ArrayList<>();

    public T02MessageActivity() {

        allDpids.add(222);

    }

    /**
     * Steps must run in this order: fragments restored by super.onCreate are bound to fields
     * before any tab is shown, and the intent is read before initView and the presenter use cid,
     * alias and os. The All tab is shown first, with type 0 and msgId -1.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportFragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        // Rebinding restored fragments here keeps changeFragment from adding a second fragment
        // under a tag the manager already holds.
        restoreFragment(savedInstanceState);
        setContentView(R.layout.activity_t02_message);
        ButterKnife.bind(this);
        initIntent();
        initView();
        mMessagePresenter = new MessagePresenter(this, cid);
        // After a restore allFragment already holds the existing instance, so a new one is built
        // only on a first start.
        if (allFragment == null) {
            allFragment = new T02Fragment(mMessagePresenter);
            allFragment.setArguments(getParams(0, -1));
        }
        changeFragment("all", allFragment);
    }


    /**
     * Results for dp 20209 go to the All tab, and an empty or null list shows its empty view. Any
     * other dp goes to its category tab: for example, 558 and 544 both land in the outline
     * fragment. An empty list only sets that tab's empty view.
     */
    @Override
    public void dispatchMessage(int dp, List<MessageMapper.DPHeader> successDps) {
        if (dp == 20209) {
            if (successDps == null || successDps.size() == 0) allFragment.setEmptyView(true);
            else {
                allFragment.setEmptyView(false);
                this.allFragment.dispatchMessage(successDps);
            }
            return;
        }
        // The empty view is set on the tab the dp belongs to. A tab that
        // was never opened has a null fragment field.
        T02Fragment target = fragmentForDp(dp);
        if (successDps.size() == 0) {
            if (target != null) target.setEmptyView(true);
            return;
        }
        if (target != null) target.setEmptyView(false);
        // Uses the same dp-to-tab mapping as fragmentForDp, so a dp that shows an empty view there
        // receives its data here.
        switch (dp) {
            case 505:
                moveFragment.dispatchMessage(successDps);
                break;
            case 558:
            case 544:
                outLineFragment.dispatchMessage(successDps);
                break;
            case 545:
                carFragment.dispatchMessage(successDps);
                break;
            case 546:
                bikeFragment.dispatchMessage(successDps);
                break;
            case 556:
                cryFragment.dispatchMessage(successDps);
                break;
            case 565:
                animalFragment.dispatchMessage(successDps);
                break;
            case 564:
                helmetFragment.dispatchMessage(successDps);
                break;
            case 563:
                cellphoneFragment.dispatchMessage(successDps);
                break;
            case 566:
                decibelFragment.dispatchMessage(successDps);
                break;
            default:
                break;
        }


    }

    /**
     * Maps a dp to its tab's fragment field, or null for any dp not listed (20209 included). Two
     * dps, 558 and 544, share the outline tab, which is why clearAllMsgClick deletes both for that
     * tab.
     */
    private T02Fragment fragmentForDp(int dp) {
        switch (dp) {
            case 505: return moveFragment;
            case 558:
            case 544: return outLineFragment;
            case 545: return carFragment;
            case 546: return bikeFragment;
            case 556: return cryFragment;
            case 565: return animalFragment;
            case 564: return helmetFragment;
            case 563: return cellphoneFragment;
            case 566: return decibelFragment;
            default: return null;
        }
    }

    /**
     * Choosing the face tab opens another activity and leaves current unchanged, so on return the
     * checked button would not match the shown list. Re-checking the button for current's tag
     * fixes that. The check fires the change listener, and changeFragment then finds the existing
     * fragment by its tag and shows it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (current != null) {
            // The radio button is checked again from the current fragment's tag. Only these
            // tags are handled, and any other tag leaves the group unchanged.
            switch (current.getTag()) {
                case "all":
                    allBtn.setChecked(true);
                    break;
                case "outline":
                    outlineBtn.setChecked(true);
                    break;
                case "car":
                    carBtn.setChecked(true);
                    break;
                case "move":
                    moveBtn.setChecked(true);
                    break;
                case "cry":
                    cryBtn.setChecked(true);
                    break;
                case "animal":
                    animalBtn.setChecked(true);
                    break;
                case "cellphone":
                    cellphoneBtn.setChecked(true);
                    break;
                case "helmet":
                    helmetBtn.setChecked(true);
                    break;
                case "decibel":
                    decibelBtn.setChecked(true);
                    break;
            }
        }
    }


    /**
     * A missing extra leaves its field null. os must hold a decimal integer, because initView
     * passes it to Integer.valueOf.
     */
    private void initIntent() {
        cid = getIntent().getStringExtra("cid");
        alias = getIntent().getStringExtra("alias");
        os = getIntent().getStringExtra("os");
        mType = getIntent().getStringExtra("type");
    }


    /**
     * Runs only when the activity is recreated. Each lookup uses the tag that changeFragment gave
     * that tab, and a tab never opened before recreation stays null.
     */
    private void restoreFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            T02Fragment fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("all");
            if (fragment != null) allFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("outline");
            if (fragment != null) outLineFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("car");
            if (fragment != null) carFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("bike");
            if (fragment != null) bikeFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("move");
            if (fragment != null) moveFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("cry");
            if (fragment != null) cryFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("animal");
            if (fragment != null) animalFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("cellphone");
            if (fragment != null) cellphoneFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("helmet");
            if (fragment != null) helmetFragment = fragment;

            fragment = (T02Fragment) supportFragmentManager.findFragmentByTag("decibel");
            if (fragment != null) decibelFragment = fragment;
        }
    }

    /**
     * 更新删除layout 状态
     */
    private void updateDeleteLayout() {
        // Each call toggles delete mode. On entering, the delete bar shows and the right button
        // reads CANCEL. On leaving, select-all is cleared and the delete button disabled before
        // the bar hides. Either way, current is told the new mode and the select-all button is
        // restyled from isDeleteAll.
        deleteMode = !deleteMode;
        deleteLayout.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        if (!deleteMode) {
            isDeleteAll = deleteMode;
            onDeleteEnable(deleteMode);
        }
        setRightBtn(deleteMode ? R.string.CANCEL : R.string.DELETE);
        current.setDeleteMode(deleteMode);
        onSelectAll(isDeleteAll);
    }

    private void initView() {
        setTitle(alias);
        // The shared OssState must hold this device's cid before FaceOperationPresenter is built
        // from it.
        OssState ossState = OssState.getInstance();
        ossState.setCid(cid);
        presenter = new FaceOperationPresenter(ossState);
        progressDialogUtil = new ProgressDialogUtil(this);
        // The right button toggles delete mode. The tab listener also clicks it in code to leave
        // delete mode when the tab changes.
        setRightBtn(R.string.DELETE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDeleteLayout();
            }
        });
        // The device's os value gives a list of type codes separated by "、". Each code reveals its
        // tab in controlTitle: for example "2、5" shows the outline and move tabs. An empty result
        // reveals none.
        String messageType = DeviceParamUtil.getMessageType(Integer.valueOf(os));
        if (!TextUtils.isEmpty(messageType)) {
            String[] splitType = messageType.split("、");
            for (String type : splitType) {
                controlTitle(type);
            }
        }
        // Each fragment tab is built once, with its (type, msgId) pair from getParams, and then
        // reused. The face tab instead opens AiMessageDetailsActivity and leaves the shown
        // fragment as it was.
        tabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Leaves delete mode while current is still the old tab, so the old fragment drops
                // delete mode before it is hidden.
                if (deleteMode) mRightView.performClick();
                switch (checkedId) {
                    case R.id.all_rb:
                        if (allFragment == null) {
                            allFragment = new T02Fragment(mMessagePresenter);
                            allFragment.setArguments(getParams(0, -1));
                        }
                        changeFragment("all", allFragment);
                        break;
                    case R.id.outline_rb:
                        if (outLineFragment == null) {
                            outLineFragment = new T02Fragment(mMessagePresenter);
                            outLineFragment.setArguments(getParams(2, 558));
                        }
                        changeFragment("outline", outLineFragment);
                        break;
                    case R.id.car_rb:
                        if (carFragment == null) {
                            carFragment = new T02Fragment(mMessagePresenter);
                            carFragment.setArguments(getParams(3, 545));
                        }
                        changeFragment("car", carFragment);
                        break;
                    case R.id.face_rb:
                        startActivity(new Intent(T02MessageActivity.this, AiMessageDetailsActivity.class).putExtra("cid", cid).putExtra("alias", alias).putExtra("os", os));
                        break;
                    case R.id.cry_rb:
                        if (cryFragment == null) {
                            cryFragment = new T02Fragment(mMessagePresenter);
                            cryFragment.setArguments(getParams(6, 556));
                        }
                        changeFragment("cry", cryFragment);
                        break;
                    case R.id.move_rb:
                        if (moveFragment == null) {
                            moveFragment = new T02Fragment(mMessagePresenter);
                            moveFragment.setArguments(getParams(5, 505));
                        }
                        changeFragment("move", moveFragment);
                        break;
                    case R.id.cellphone_rb:
                        if (cellphoneFragment == null) {
                            cellphoneFragment = new T02Fragment(mMessagePresenter);
                            cellphoneFragment.setArguments(getParams(11, 563));
                        }
                        changeFragment("cellphone", cellphoneFragment);
                        break;
                    case R.id.animal_rb:
                        if (animalFragment == null) {
                            animalFragment = new T02Fragment(mMessagePresenter);
                            animalFragment.setArguments(getParams(9, 565));
                        }
                        changeFragment("animal", animalFragment);
                        break;
                    case R.id.decibel_rb:
                        if (decibelFragment == null) {
                            decibelFragment = new T02Fragment(mMessagePresenter);
                            decibelFragment.setArguments(getParams(12, 566));
                        }
                        changeFragment("decibel", decibelFragment);
                        break;
                    case R.id.helmet_rb:
                        if (helmetFragment == null) {
                            helmetFragment = new T02Fragment(mMessagePresenter);
                            helmetFragment.setArguments(getParams(10, 564));
                        }
                        changeFragment("helmet", helmetFragment);
                        break;
                }
            }
        });

    }

    /**
     * Shows the tab for one type code and adds that type's dp ids to allDpids. Codes 3 and 4 both
     * show the car tab. A code with no case changes nothing except making the All button visible.
     */
    private void controlTitle(String type) {
        allBtn.setVisibility(View.VISIBLE);
        switch (type) {
            case "1"://人脸
                faceBtn.setVisibility(View.VISIBLE);
                allDpids.add(526);
                break;
            case "2": //区域入侵
                outlineBtn.setVisibility(View.VISIBLE);
                allDpids.add(558);
                allDpids.add(544);
                break;
            case "3"://车辆
            case "4"://非机动车
                carBtn.setVisibility(View.VISIBLE);
                allDpids.add(545);
                break;
            case "5"://异动
                moveBtn.setVisibility(View.VISIBLE);
                allDpids.add(505);
                break;
            case "6"://声音
                cryBtn.setVisibility(View.VISIBLE);
                allDpids.add(556);
                break;
            case "9"://宠物/昆虫
                animalBtn.setVisibility(View.VISIBLE);
                allDpids.add(565);
                break;
            case "11":
                cellphoneBtn.setVisibility(View.VISIBLE);
                allDpids.add(563);
                break;
            case "10":
                helmetBtn.setVisibility(View.VISIBLE);
                allDpids.add(564);
                break;
            case "12":
                decibelBtn.setVisibility(View.VISIBLE);
                allDpids.add(566);
                break;

        }
    }


    /**
     * 全选点击事件
     */
    @OnClick(R.id.del_all_msg)
    public void selectAllClick(View view) {
        // The style set here matches the state after the toggle below: if select-all was on, the
        // button turns grey and isDeleteAll becomes false.
        if (isDeleteAll) {
            mDelAllView.setTextColor(getResources().getColor(R.color.del_all_message_unenable));
            mDelAllView.setBackgroundResource(R.drawable.bg_message_del_all_unenable);
        } else {
            mDelAllView.setTextColor(getResources().getColor(R.color.white));
            mDelAllView.setBackgroundResource(R.drawable.bg_message_del_all_selector);
        }
        isDeleteAll = !isDeleteAll;
        current.selectAll(isDeleteAll);
    }


    /**
     * 删除消息事件
     */
    @OnClick(R.id.del_msg)
    public void delMsg(View view) {
        // A new dialog is built on each tap. The field is reassigned so that both buttons dismiss
        // the dialog now shown.
        mDelDialog = new Dialog(this, R.style.func_dialog);
        View dialog_view = View.inflate(this, R.layout.dialog_deldevice, null);
        TextView text_cancel = dialog_view.findViewById(R.id.btn_cancel);
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelDialog.dismiss();
            }
        });
        Button text_ensure = dialog_view.findViewById(R.id.del);
        text_ensure.setText(R.string.DELETE);
        text_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelDialog.dismiss();
                // isDeleteAll is checked when confirm is pressed, not when the dialog opened.
                if (isDeleteAll) {
                    // 清空所有消息
                    clearAllMsgClick();
                } else {
                    // 删除选定消息
                    deleteSelectMsg();
                }
            }
        });
        mDelDialog.setContentView(dialog_view);
        // 用户点击提示框外，对话框是否可以消除
        mDelDialog.setCanceledOnTouchOutside(true);
        mDelDialog.show();
    }

    @Override
    public void onDeleteEnable(boolean deleteEnable) {
        if (mDelMsg != null)
            mDelMsg.setEnabled(deleteEnable);
    }

    @Override
    public void onSelectAll(boolean isSelectAll) {
        if (!isSelectAll) {
            mDelAllView.setTextColor(getResources().getColor(R.color.del_all_message_unenable));
            mDelAllView.setBackgroundResource(R.drawable.bg_message_del_all_unenable);
        } else {
            mDelAllView.setTextColor(getResources().getColor(R.color.white));
            mDelAllView.setBackgroundResource(R.drawable.bg_message_del_all_selector);
        }
    }


    /**
     * 删除所选消息
     */
    private void deleteSelectMsg() {
        // Sends the current fragment's selected messages for this cid. On success the list reloads
        // if updateDelete returns true, and delete mode ends. A failure, timeout or error only
        // shows a toast, so delete mode and the selection stay.
        presenter.deleteMessage(current.getSelectMsg(), cid, new FaceOperationPresenter.FaceFigureResult() {
            @Override
            public void onLoading() {
                progressDialogUtil.showDialog("");
            }

            @Override
            public void onDismissLoading() {
                progressDialogUtil.dismissDialog();
            }

            @Override
            public void onMsgDeleted() {
                if (current.updateDelete())
                    current.loadData();
                updateDeleteLayout();
            }

            @Override
            public void onDeleteMsgFailed() {
                ToastUtil.showToast(T02MessageActivity.this, getString(R.string.Cloud_Delete_fail));
            }

            @Override
            public void onOperationTimeout() {
                ToastUtil.showToast(T02MessageActivity.this, getString(R.string.Request_TimeOut));
            }

            @Override
            public void onOperationError() {
                ToastUtil.showToast(T02MessageActivity.this, getString(R.string.WIFI_ERR_INFO));
            }
        });
    }

    /**
     * 清空所有消息
     */
    private void clearAllMsgClick() {
        // Every pair carries -1L. On the All tab (msgId -1) every listed dp is sent. On a category
        // tab only its own dp is sent, for example 545 for the car tab. The outline tab (558) also
        // sends 544, because both dps feed that tab.
        List<MessageMapper.DPPair> deletePair = new ArrayList<>();
        int msgId = current.getMsgId();
        if (msgId == -1) {
            deletePair.add(new MessageMapper.DPPair(505, -1L));
            deletePair.add(new MessageMapper.DPPair(545, -1L));
            deletePair.add(new MessageMapper.DPPair(546, -1L));
            deletePair.add(new MessageMapper.DPPair(544, -1L));
            deletePair.add(new MessageMapper.DPPair(558, -1L));
            deletePair.add(new MessageMapper.DPPair(526, -1L));
            deletePair.add(new MessageMapper.DPPair(204, -1L));
            deletePair.add(new MessageMapper.DPPair(556, -1L));
            deletePair.add(new MessageMapper.DPPair(563, -1L));
            deletePair.add(new MessageMapper.DPPair(564, -1L));
            deletePair.add(new MessageMapper.DPPair(565, -1L));
            deletePair.add(new MessageMapper.DPPair(566, -1L));
        } else {
            if (msgId == 558)
                deletePair.add(new MessageMapper.DPPair(544, -1L));
            deletePair.add(new MessageMapper.DPPair(msgId, -1L));
        }
        presenter.deleteMessage(deletePair, cid, new FaceOperationPresenter.FaceFigureResult() {
            @Override
            public void onLoading() {
                progressDialogUtil.showDialog("");
            }

            @Override
            public void onDismissLoading() {
                progressDialogUtil.dismissDialog();
            }

            @Override
            public void onMsgDeleted() {
                // Leaves delete mode before emptying the list, so the fragment is no longer in
                // delete mode when its messages are cleared.
                updateDeleteLayout();
                current.clearAllMsg();
            }

            @Override
            public void onDeleteMsgFailed() {
                ToastUtil.showToast(T02MessageActivity.this, getString(R.string.Cloud_Delete_fail));
            }

            @Override
            public void onOperationTimeout() {
                ToastUtil.showToast(T02MessageActivity.this, getString(R.string.Request_TimeOut));
            }

            @Override
            public void onOperationError() {
                ToastUtil.showToast(T02MessageActivity.this, getString(R.string.WIFI_ERR_INFO));
            }
        });
    }


    /**
     * If the manager already holds a fragment under this tag, that instance is shown and becomes
     * current, and the passed one is dropped. This keeps one fragment per tag after a restore.
     * commitAllowingStateLoss lets a switch made after state is saved go through without throwing.
     * Choosing the tab already shown hides and then shows the same fragment.
     */
    private void changeFragment(String tag, T02Fragment targetFragment) {
        T02Fragment fragment = (T02Fragment) supportFragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (fragment == null) {
            transaction.add(R.id.container, targetFragment, tag);
        } else {
            targetFragment = fragment;
        }
        if (current != null) transaction.hide(current);
        transaction.show(targetFragment);
        transaction.commitAllowingStateLoss();
        current = targetFragment;
    }


    /**
     * The bundle is what the fragment reads to know its category: the All tab uses (0, -1) and the
     * outline tab (2, 558). clearAllMsgClick relies on getMsgId returning this msgId.
     */
    private Bundle getParams(int type, int msgId) {
        Bundle bd = new Bundle();
        bd.putInt("type", type);
        bd.putString("cid", cid);
        bd.putString("alias", alias);
        bd.putString("os", os);
        bd.putInt("msgId", msgId);
        return bd;
    }

    @Override
    protected void onDestroy() {
        // Removes the presenter's dp callback so results no longer reach this activity. The
        // presenter is null if onCreate did not get far enough to build it.
        super.onDestroy();
        if (mMessagePresenter != null)
            mMessagePresenter.removeDpCallback();
    }
}
