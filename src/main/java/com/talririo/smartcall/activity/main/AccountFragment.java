package com.talririo.smartcall.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.accesscontrol.AccessControlActivity;
import com.talririo.smartcall.activity.dialog.CalendarDialog;
import com.talririo.smartcall.activity.facemanager.FaceManagerActivity;
import com.talririo.smartcall.activity.main.fragment.BaseFragment;
import com.talririo.smartcall.activity.main.help.HelpActivity;
import com.talririo.smartcall.activity.websupport.WebViewActivity;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.MsgSceneData;
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.talririo.smartcall.utils.HtmlUrlGetter;

import java.util.List;

/**
 * The "me" tab: the account and its pages (logging out, push settings, help, feedback, about), bound by
 * AccountFragment_ViewBinding, and the web pages of more services and Alexa (HtmlUrlGetter, with the cloud login's tokens). It also keeps the device list: the enabled scene of each list the server sends (1081)
 * goes to the home tab, and unbinding or renaming a device changes it.
 */
public class AccountFragment extends BaseFragment {
    private Activity host;
    private HomeFragment homeFragment;
    TextView btnLougout;

    public AccountFragment() {
    }

    public AccountFragment(Activity host) {
        this.host = host;
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One the system recreated has no host: it is the activity it is attached to.
        if (host == null) host = getActivity();
        View view = inflater.inflate(R.layout.fragment_smartcall_account, container, false);
        new AccountFragment_ViewBinding(this, view);
        ((TextView) view.findViewById(R.id.tv_account)).setText(PreferenceUtil.getLoginAccount(host));
        // the AI services the red-dot features name: faces, door access, attendance
        view.findViewById(R.id.scm_faces).setOnClickListener(v -> startActivity(new Intent(host, FaceManagerActivity.class)));
        view.findViewById(R.id.scm_door_access).setOnClickListener(v ->
                startActivity(new Intent(host, AccessControlActivity.class).putExtra("type", "door_access_control")));
        view.findViewById(R.id.scm_attendance).setOnClickListener(v ->
                startActivity(new Intent(host, AccessControlActivity.class).putExtra("type", "kaoqin_control")));
        view.findViewById(R.id.sca_more_services).setOnClickListener(v -> openPage(() -> HtmlUrlGetter.getMoreserviceUrl(host), R.string.sca_more_services));
        view.findViewById(R.id.sca_alexa).setOnClickListener(v -> openPage(() -> HtmlUrlGetter.getAlexaPageUrl(host), R.string.sca_alexa));
        return view;
    }

    /** A web page with the tokens of the cloud login (Oss), logged in first when it is not yet. */
    private void openPage(java.util.function.Supplier<String> url, int title) {
        Runnable open = () -> startActivity(new Intent(host, WebViewActivity.class).putExtra(WebViewActivity.URL, url.get())
                .putExtra(WebViewActivity.TITLE, getString(title)));
        if (Oss.get().isLogin()) open.run();
        else Oss.get().login(token -> { if (isAdded()) open.run(); });
    }

    @Override
    public void handleMsgpackMsg(int id, MsgpackMsg.MsgHeader header) {
        super.handleMsgpackMsg(id, header);
        if (header.msgId == 1081) {
            MsgSceneData enabled = DevicePropsManager.getInstance().getEnableSceneData();
            if (enabled != null) onEnabledSceneChanged(enabled.scene_id, enabled);
        }
    }

    /** The enabled scene (the device list) changed: the home tab shows it. */
    public void onEnabledSceneChanged(int sceneId, MsgSceneData data) {
        if (homeFragment != null && homeFragment.getView() != null) homeFragment.onEnabledSceneChanged(data);
    }

    /** The scene's cover changed: the home tab shows the list again. */
    public void notifySceneChange() {
        MsgSceneData enabled = DevicePropsManager.getInstance().getEnableSceneData();
        if (enabled != null) onEnabledSceneChanged(enabled.scene_id, enabled);
    }

    /** A device was renamed: its new alias in the list; its index there, -1 when it is not in it. */
    public int onAliceChange(String cid, String alias) {
        List<MsgCidData> devices = enabledDevices();
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).cid.equals(cid)) {
                devices.get(i).alias = alias;
                return i;
            }
        }
        return -1;
    }

    /** A device was unbound: it leaves the list, which the home tab shows again; its index, -1 when it was not in it. */
    public int onDeviceDelete(String cid) {
        List<MsgCidData> devices = enabledDevices();
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).cid.equals(cid)) {
                devices.remove(i);
                notifySceneChange();
                return i;
            }
        }
        return -1;
    }

    /** A device's settings arrived: kept for the settings screens. */
    public void changeVideoVid(MsgDeviceConfig config) {
        CacheUtil.saveObject(config, CacheUtil.getMSG_VIDEO_CONFIG_KEY(config.cid));
    }

    /** The link went down: the devices' relay servers are asked again next time. */
    public void clearRelayMaskInfo() {
        for (MsgCidData d : JFGDevices.getInstance().getAllDevices()) CacheUtil.remove(CacheUtil.getCID_RELAYMASKINFO_KEY(d.cid));
    }

    private List<MsgCidData> enabledDevices() {
        MsgSceneData enabled = DevicePropsManager.getInstance().getEnableSceneData();
        return enabled == null ? new java.util.ArrayList<>() : enabled.getCidDataCompat();
    }

    public void startLogoutActivity() {
        startActivity(new Intent(host, LogoutActivity.class));
    }

    public void startMsgSetActivity() {
        startActivity(new Intent(host, SettingMSGActivity.class));
    }

    public void startHelpActivity() {
        startActivity(new Intent(host, HelpActivity.class));
    }

    public void startfeedbackActivity() {
        startActivity(new Intent(host, WebViewActivity.class)
                .putExtra(WebViewActivity.URL, RobotAddressV2.get().getFinalAddress() + "/feedback?account=" + PreferenceUtil.getLoginAccount(host))
                .putExtra(WebViewActivity.TITLE, getString(R.string.sc_feedback)));
    }

    public void startmybboutActivity() {
        startActivity(new Intent(host, About.class));
    }

    public void showCalendar() {
        new CalendarDialog().show(getChildFragmentManager(), "calendar");
    }
}
