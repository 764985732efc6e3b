/*
 * Runs the search step of adding a device. It shows a prompt, a picture and a button label taken
 * from the DevType, and a confirm checkbox that gates the next button. Pressing next checks
 * location permission, then whether location is on, and then routes by add-device type. Type 6
 * goes through a Bluetooth check to the host's LAN search, and any other type goes to the host's
 * Wi-Fi step. Permission, location-settings and Bluetooth results return through request codes 11,
 * 12 and 14 and resume that same chain.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.adddevice.AddDeviceHelpActivity;
import com.hk.garbelix.adddvice.BindView;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DisplayUtils;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.BlueToothDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;

public class SearchDeviceFragment extends Fragment {
    protected TextView mNextBtn;
    /**
     * Set by the two-argument constructor or, after recreation, from the "dev_serise" argument;
     * each routing decision below reads its add-device type.
     */
    DevType mDevType;
    protected AnimationDrawable mAni;
    protected TextView mSearchPromptView;
    protected TextView mHelpTips;
    protected CheckBox mConfirmCheck;
    protected CheckBox mConfirmCheckOne;

    /**
     * Becomes true on the first tap of the host's scan area and is never reset, so only that first
     * tap selects the top indicator.
     */
    private boolean isShow=false;

    /**
     * Set in onAttach(Context); used for toasts, dialogs, Glide and the Bluetooth adapter lookup.
     */
    private Context context;

    /**
     * Stored by setOnSearchDeviceListener and cleared in onDetach.
     */
    private OnSearchDeviceListener mListener;
    private int type=1;

    protected ImageView imageView;
    BindView bindView;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    /**
     * Set by the onAttach(Activity) overload and used for permission checks, the GPS check and
     * some dialogs.
     */
    private Activity activity;
    /**
     * Fetched in onCreateView; when it is null, the type-6 branch of hasPermission does nothing.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Values go straight into fields, not into arguments, and onCreateView fills the view only
     * when arguments exist, so the caller must also supply arguments.
     */
    public static SearchDeviceFragment newInstance(DevType devType, BindView bindView) {
        return new SearchDeviceFragment(devType, bindView);
    }

    /**
     * Used when the system recreates the fragment; onCreate then restores the type and the view
     * from the arguments and the host.
     */
    public SearchDeviceFragment() {
    }

    public SearchDeviceFragment(DevType devType, BindView bindView) {
        mDevType = devType;
        this.bindView = bindView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One the system recreated has no type and view: the type comes from its arguments and the
        // view is its host.
        if (mDevType == null) {
            mDevType = getArguments().getParcelable("dev_serise");
            // The host activity must implement BindView, or this cast throws ClassCastException.
            bindView = (BindView) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hiseex_layout_search, container, false);
        imageView = root.findViewById(R.id.seach_pb);
        mNextBtn = root.findViewById(R.id.btn_next);
        llOne = root.findViewById(R.id.ll_content_one);
        llTwo = root.findViewById(R.id.ll_content_two);
        mConfirmCheckOne = root.findViewById(R.id.confirm_check_one);
        mConfirmCheck = root.findViewById(R.id.confirm_check);
        // Either checkbox re-evaluates the button, but setBtnEnabled only reads mConfirmCheck.
        mConfirmCheckOne.setOnCheckedChangeListener((compoundButton, b) -> setBtnEnabled());
        mConfirmCheck.setOnCheckedChangeListener((compoundButton, b) -> setBtnEnabled());
        // Tapping the row toggles its checkbox, so the whole row acts as the check target.
        root.findViewById(R.id.re_check).setOnClickListener(v -> {
            mConfirmCheck.setChecked(!mConfirmCheck.isChecked());
            setBtnEnabled();
        });
        root.findViewById(R.id.re_check_one).setOnClickListener(v -> {
            mConfirmCheckOne.setChecked(!mConfirmCheckOne.isChecked());
            setBtnEnabled();
        });
        mSearchPromptView = root.findViewById(R.id.search_prompt);
        mHelpTips = root.findViewById(R.id.tv_unheared_voice);
        // Without arguments the prompt, label and picture stay at their layout defaults.
        if (getArguments() != null) {
            initView(mDevType);
        }
        ((BaseActivity) getActivity()).llScan.setOnClickListener(v -> {
            if (!isShow) {
                isShow = true;
                ((BaseActivity) getActivity()).ivTopSelect.setSelected(true);
            }
        });
        // When the permission is missing it is requested with code 11, and the result continues in
        // onRequestPermissionsResult. The set requested is chosen by the same SDK 30 boundary that
        // getAndroidVersion uses, and below SDK 23 nothing is requested.
        mNextBtn.setOnClickListener(v -> {
            if (!getAndroidVersion()) {
                if (Build.VERSION.SDK_INT > 30) {
                    requestPermissions(Constant.PERMISSION_LOCATION, 11);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(Constant.PERMISSION_LOCATION_NEW, 11);
                }
            } else {
                hasPermission();
            }
        });
        // Opens the help screen with extra "type" set to 0.
        mHelpTips.setOnClickListener(v -> startActivity(new Intent(getContext(), AddDeviceHelpActivity.class).putExtra("type", 0)));
        bluetoothAdapter = Utils.getBluetooth(context);

        return root;
    }

    /**
     * Reports whether the location permission set for this SDK level is held: PERMISSION_LOCATION
     * above SDK 30, otherwise PERMISSION_LOCATION_NEW.
     */
    private boolean getAndroidVersion() {
        if (Build.VERSION.SDK_INT > 30) {
            return Utils.hasPermissions(activity, Constant.PERMISSION_LOCATION);
        } else {
            return Utils.hasPermissions(activity, Constant.PERMISSION_LOCATION_NEW);
        }
    }

    private void goToNext() {
        // For type 4 the step is blocked while the phone is still joined to a network whose quoted
        // SSID starts with the fixed prefix checked here. A toast asks the user to leave it, and
        // the Wi-Fi step does not open.
        if (mDevType.getAddDeviceType() == 4 && NetUtils.getCurrentWifiName(context).startsWith("\"Hisee")) {
            ToastUtil.showOrdinaryToast(context, getString(R.string.ADD_DEVICE_DISCONNECT_AP));
            return;
        }
        bindView.showSetWifiFragment();
    }

    private void showNoWifiDialog() {
        NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setTitle(getString(R.string.TIPS));
        notifyDialog.hideNegButton();
        notifyDialog.setPosRedTheme(R.string.SURE, getResources().getColor(R.color.mian_color));
        notifyDialog.show(getString(R.string.NOT_OPEN_WIFI), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyDialog != null) {
                    notifyDialog.dismiss();
                }
            }
        }, null);
    }


    /**
     * Only mConfirmCheck decides the result; the state of mConfirmCheckOne has no effect.
     */
    private void setBtnEnabled() {
        if (mConfirmCheck.isChecked()) {
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The whole test holds only when the connect type is 0, which then sets the host's top
        // label to the AP-add text.
        if ((mDevType.getConnectType() == 2 || mDevType.getConnectType() == 0) && mDevType.getConnectType() == 0) {
            ((BaseActivity) getActivity()).tvTopSelect.setText(getResources().getString(R.string.AP_ADD));
        }
    }

    /**
     * Tips and button text are string resource ids. The picture is fixed at 200 by 109 dp,
     * converted to pixels for this screen, and Glide loads it as a boxed drawable id. The help
     * link is hidden for add-device type 5.
     */
    public void initView(DevType devType) {
        int tips = devType.getSearchTips();
        int textResId = devType.getSearchBtnText();
        mSearchPromptView.setText(tips);
        mNextBtn.setText(textResId);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 200.0F), DisplayUtils.dip2px(context, 109.0F));
        imageView.setLayoutParams(layoutParam);
        Glide.with(context).load(Integer.valueOf(devType.getSearchDrawable())).into(imageView);
        mHelpTips.setVisibility(mDevType.getAddDeviceType() == 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * The framework's onAttach(Context) calls this overload when the host is an activity, so both
     * context and activity get set.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears the listener so it is not held past detachment, and stops any running animation.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if (mAni != null) {
            mAni.stop();
            mAni = null;
        }
    }

    public interface OnSearchDeviceListener {
        void OnSearchDevice();
    }

    public interface OnApDeviceListener {
        void onApAddDevice();
    }


    public void setOnSearchDeviceListener(OnSearchDeviceListener listener) {
        mListener = listener;
    }

    /**
     * Only code 11, from the next button, is handled, and only the first result is checked. A
     * grant resumes the chain in hasPermission; a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    hasPermission();
                } else {
                    ToastUtil.showToast(context, getString(R.string.OPEN_SETTING_LOCATION));// 没有获取到权限
                }
                break;
        }
    }


    /**
     * Location services must be on, or the user is sent to openGps. For type 6 with Bluetooth off,
     * the user is asked to turn it on; with Bluetooth on, the LAN search opens. Every other type
     * goes to goToNext.
     */
    private void hasPermission() {
        if (NetUtils.checkGPSIsOpen(activity)) {
            if (mDevType.getAddDeviceType() == 6) {
                if (bluetoothAdapter != null) {
                    if (!bluetoothAdapter.isEnabled()) {
                        showBlueToothView();
                    } else {
                        showLanSearch();
                    }
                }
            } else {
                goToNext();
            }
        } else {
            openGps();
        }
    }


    /**
     * When the bottom dialog is dismissed, the open-Bluetooth prompt always follows.
     */
    private void showBlueToothView() {
        BlueToothDialog blueToothDialog = new BlueToothDialog(context);
        blueToothDialog.showBottomDialog(activity);
        blueToothDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showOpenBlueToothDialog();
            }
        });
    }

    /**
     * The positive button asks the system to enable Bluetooth with code 14, and onActivityResult
     * picks up the answer. The negative button only closes the dialog.
     */
    private void showOpenBlueToothDialog() {
        NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setButtonText(R.string.set_up_ios, R.string.KNOW);
        notifyDialog.setPosRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.show(getString(R.string.OPEN_BLUE_TOOTH), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求系统开启蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 14);
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消蓝牙
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        });

    }

    /**
     * The positive button opens location settings with code 12. On return, onActivityResult
     * re-runs hasPermission, which checks the location state again.
     */
    private void openGps() {
        NotifyDialog notifyDialog = new NotifyDialog(activity);
        notifyDialog.show(getString(R.string.location), v -> {
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(i, 12);
            notifyDialog.dismiss();
        }, v -> notifyDialog.dismiss());
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 12 re-runs the whole check whatever the result code, because location may have been
        // turned on in settings.
        if (requestCode == 12) {
            hasPermission();
        } else if (requestCode == 14) {
            // Code 14 goes on to the LAN search only if Bluetooth is now actually on; otherwise
            // the user stays on this step.
            if (bluetoothAdapter.isEnabled()) {  //如果蓝牙已打开
                showLanSearch();
            }
        }
    }

    /**
     * Guards against a missing view, which is possible when the fragment was built without one.
     */
    private void showLanSearch() {
        if (bindView != null) {
            bindView.showLanSearch();
        }
    }
}
