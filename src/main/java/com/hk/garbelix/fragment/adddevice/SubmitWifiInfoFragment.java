/*
 * Collects the Wi-Fi name and password for a device being added and hands them to the host
 * BindDeviceActivity. The name starts as the connected SSID without quotes, and the password as
 * the value that PreferencesUtils holds under that name. Picking a network from the scan-list
 * dialog replaces both. Scan results are fetched once, after the location permission is held, and
 * are filtered in place before the list dialog shows. Start may first warn about 5 GHz networks;
 * next() then checks Bluetooth for type 6 and passes the name, password and band to the host.
 */
package com.hk.garbelix.fragment.adddevice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;
import com.hk.garbelix.adapter.CallBack;
import com.hk.garbelix.adapter.WifiAdapter;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.bean.WifiListBean;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.PreferencesUtils;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.EditDelText;

import java.util.Iterator;
import java.util.List;

public class SubmitWifiInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Used both to request the permissions and to recognise their result.
     */
    private static final int REQUEST_LOCATION = 11;

    /**
     * Both permissions are requested together, but onViewCreated only checks fine location when
     * deciding whether to ask.
     */
    private static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE};

    WifiManager wifiManager = null;
    protected Dialog mChooseWifiDialog;
    /**
     * Null until the first scan; after that getScanList never rescans, and filterWifiList removes
     * entries from this same list, which is also the list handed to the adapter.
     */
    List<ScanResult> mScanList = null;
    protected EditText mWifiName;
    protected EditText mWifiPwd;
    protected TextView mStartBtn;
    protected TextView mChooseWifi;
    protected LinearLayout mWifiNameLayout;
    private boolean showPwd = false;
    private TextView tvTitleTip;
    private TextView tvSubTip;
    private ImageView ivContent;
    private DevType devType;

    protected EditDelText mDeviceName;
    /**
     * These static fields are shared by all instances and keep the last values that next() read.
     */
    private static String wifiName;
    private static String wifiPwd;
    private static String deviceAlias;

    protected ImageView ivClear;

    protected ImageView mShowPasscheck;
    private boolean is5GNet;
    private List<WifiListBean> directList;
    private boolean isChoose = false;
    /**
     * Set when a network is picked from the list; it is passed to NetUtils.isWifi5G to decide the
     * band.
     */
    private ScanResult seleceResult;
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Takes no arguments; the type is read from the host in onCreate, so the host must be a
     * BindDeviceActivity.
     */
    public static SubmitWifiInfoFragment newInstance() {
        return new SubmitWifiInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiManager = NetUtils.getWifiManager(getActivity());
        devType = ((BindDeviceActivity) getActivity()).devType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hiseex_layout_search_edit_pwd, container, false);
        mWifiNameLayout = root.findViewById(R.id.layout_wifi_name);
        mWifiNameLayout.setOnClickListener(this);
        mWifiName = root.findViewById(R.id.wifi_name);
        mWifiPwd = root.findViewById(R.id.et_pwd);
        mDeviceName = root.findViewById(R.id.device_name);
        mStartBtn = root.findViewById(R.id.start);
        mStartBtn.setOnClickListener(this);
        mChooseWifi = root.findViewById(R.id.choose_wifi);
        mChooseWifi.setOnClickListener(this);
        mShowPasscheck = root.findViewById(R.id.iv_eye);
        ivClear = root.findViewById(R.id.iv_clear);
        tvTitleTip = root.findViewById(R.id.tv_title_tip);
        tvSubTip = root.findViewById(R.id.tv_tip1);
        ivContent = root.findViewById(R.id.iv_content);
        ivClear.setOnClickListener(v -> mWifiPwd.setText(""));
        mWifiPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With an empty password, the clear and show-password icons are hidden, since
                // there is nothing to clear or reveal.
                if (editable.toString().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    mShowPasscheck.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    mShowPasscheck.setVisibility(View.VISIBLE);
                }
            }
        });
        mShowPasscheck.setOnClickListener(v -> {
            showOrHiddenPwd();
        });

        mWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Start is enabled only while the name is non-empty.
                mStartBtn.setEnabled(editable.toString().length() != 0);
            }
        });
        initview();
        // The name is set first because the stored password is looked up by the name field's text;
        // setting it also fires the watcher that enables start.
        mWifiName.setText(getConnectWifiSSid());
        mWifiPwd.setText(PreferencesUtils.getString(activity, mWifiName.getText().toString()));
        return root;
    }

    private void initview() {
        directList = CacheUtil.getWifList(getContext());
        // Device type 3 gets a shorter prompt, without the sub-tip or the picture.
        if (devType.getDeviceType() == 3) {
            tvTitleTip.setText(getString(R.string.ADD_INPUT_WIFI));
            tvSubTip.setVisibility(View.GONE);
            ivContent.setVisibility(View.GONE);
        }
    }

    /**
     * Flips between plain and masked password text and swaps the eye icon to match.
     */
    private void showOrHiddenPwd() {
        if (!showPwd) {
            showPwd = true;
            mShowPasscheck.setImageResource(R.drawable.common_iconshowpassword_n);
            mWifiPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwd = false;
            mShowPasscheck.setImageResource(R.drawable.common_icon_hidepassword_n);
            mWifiPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When fine location is missing, both permissions are requested through the host activity
        // with code 11; when it is held, scanning starts at once.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSION_LOCATION,
                    REQUEST_LOCATION);
        } else {
            getScanList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getScanList();
                }
                break;
        }
    }

    /**
     * getScanResults returns the latest results available, which may come from a scan finished
     * before this startScan.
     */
    private void getScanList() {
        if (mScanList == null) {
            wifiManager.startScan();
            mScanList = wifiManager.getScanResults();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private String getConnectWifiSSid() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getSSID returns the name in quotes, so "\"Home\"" becomes "Home" after the replace.
        String ssid = wifiInfo.getSSID();
        return ssid.replace("\"", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 258 only logs the current network name.
        if (requestCode == 258) {
            ZJLog.e("info", "==========onConnectWiFi" + NetUtils.getCurrentWifiName(activity));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.choose_wifi) {
            showChooseWifiDialog();
        } else if (id == R.id.start) {
            // When isChoose is false, the band is taken from seleceResult.
            if (isChoose) {
                if (is5GNet) {
                    iswifi5gDialog();
                } else {
                    next();
                }
            } else {
                if (NetUtils.isWifi5G(seleceResult, activity)) {
                    iswifi5gDialog();
                } else {
                    next();
                }
            }
        }
    }

    /**
     * Removes, in place, entries whose SSID is empty after stripping quotes, empty, exactly "0x"
     * or "<unknown ssid>". For example, "\"\"" becomes "" and is removed, while "\"Home\"" stays.
     */
    private void filterWifiList() {
        Iterator<ScanResult> iterator = mScanList.iterator();
        while (iterator.hasNext()) {
            ScanResult item = iterator.next();
            boolean needRemoveItem = false;
            if (true == "".equals(item.SSID.replaceAll("\"", ""))) {
                needRemoveItem = true;
            } else if (item.SSID.isEmpty()) {
                needRemoveItem = true;
            } else if (0 == item.SSID.compareTo("0x")) {
                needRemoveItem = true;
            } else if (0 == item.SSID.compareTo("<unknown ssid>")) {
                needRemoveItem = true;
            }
            if (needRemoveItem) {
                iterator.remove();
            }
        }
    }

    /**
     * With no scan yet, nothing shows. If filtering leaves no entries, the cached dialog is
     * dropped and nothing shows.
     */
    protected void showChooseWifiDialog() {
        // 未获取到扫描结果时不显示
        if (mScanList == null) {
            return;
        }

        // 过滤掉SSID为空的wifi
        filterWifiList();

        if (0 == mScanList.size()) {
            mChooseWifiDialog = null;
            return;
        }

        WifiAdapter adpater = null;
        // The dialog and its adapter are built once and reused. Because the adapter variable is
        // only non-null on that first build, notifyDataSetChanged runs only then.
        if (null == mChooseWifiDialog) {
            mChooseWifiDialog = new Dialog(getActivity(), R.style.func_custom_dialog);
            View view = View.inflate(getActivity(), R.layout.dialog_choose_wifi, null);
            ImageView cancle = view.findViewById(R.id.cancle);
            cancle.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mChooseWifiDialog.dismiss();
                }
            });
            RecyclerView recyclerView = view.findViewById(R.id.rv_content);
            // A pick fills the name with the raw SSID and the password stored under it, and keeps
            // the result for the 5 GHz check.
            adpater = new WifiAdapter(activity, mScanList, new CallBack() {
                @Override
                public void callBack(ScanResult result) {
                    seleceResult = result;
                    mWifiName.setText(result.SSID);
                    mWifiPwd.setText(PreferencesUtils.getString(activity, result.SSID));
                    mChooseWifiDialog.dismiss();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adpater);
            // Tapping anywhere on the dialog's root view closes it.
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mChooseWifiDialog.dismiss();
                }
            });
            mChooseWifiDialog.setContentView(view);
            mChooseWifiDialog.setCanceledOnTouchOutside(true);
        }
        // Any exception from showing the dialog is caught and ignored.
        try {
            if (null != mChooseWifiDialog) {
                mChooseWifiDialog.show();
                if (adpater != null) {
                    adpater.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    private void next() {
        wifiName = mWifiName.getText().toString();
        // The password is trimmed but the name is not.
        wifiPwd = mWifiPwd.getText().toString().trim();
        // For type 6 with Bluetooth off, the error dialog shows and nothing is sent to the host.
        if (devType.getAddDeviceType() == 6) {
            if (!Utils.getBluetooth(activity).isEnabled()) {
                iswBlueError();
                return;
            }
        }
        // A fast repeat tap is dropped, so the host gets the state once per deliberate press.
        if (!ViewUtils.isClickFast()) {
            ((BindDeviceActivity) getActivity()).setWifiState(wifiName, wifiPwd, NetUtils.isWifi5G(seleceResult, activity));
        }
    }

    /**
     * The single visible button closes the dialog, restarts BindDeviceActivity with the same
     * device type, and finishes this activity.
     */
    private void iswBlueError() {
        NotifyDialog notifyDialog = new NotifyDialog(activity);
        notifyDialog.setButtonText(getString(R.string.OK), getString(R.string.OK));
        notifyDialog.hideNegButton();
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.show(getString(R.string.blue_ERRO), view -> {
            notifyDialog.dismiss();
            startActivity(new Intent(activity, BindDeviceActivity.class).putExtra("dev_serise", devType));
            activity.finish();
        }, view -> notifyDialog.dismiss());
    }


    /**
     * "Change Wi-Fi" reopens the network list; "carry on" continues with next() on the chosen
     * network.
     */
    private void iswifi5gDialog() {
        NotifyDialog notifyDialog = new NotifyDialog(activity);
        notifyDialog.setButtonText(getString(R.string.CHANGE_WIFI), getString(R.string.CARRY_ON));
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.color_999999));
        notifyDialog.show(getString(R.string.WIFI_ERROR), view -> {
            showChooseWifiDialog();
            notifyDialog.dismiss();
        }, view -> {
            next();
            notifyDialog.dismiss();
        });
    }

}
