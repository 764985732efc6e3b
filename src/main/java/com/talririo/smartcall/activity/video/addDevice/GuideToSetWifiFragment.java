/*
 * Guides the user through putting a device onto Wi-Fi. It shows step texts and an image, and
 * passes the confirm and help taps on to other code. Arguments may carry cid, os and devType.
 * onResume replaces devType with the host activity's type id, and that value picks the layout.
 * Type 22 shows a static hotspot image and only step 1, while any other type loads a
 * language-specific guide image through Glide. The confirm button calls the listener set through
 * setLinsener, and the help link opens AddDeviceHelpActivity.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.LanguageUtils;
import com.hk.garbelix.util.Utils;
import com.hk.hiseex.R;

public class GuideToSetWifiFragment extends Fragment {

    @BindView(R.id.set_wifi_tips)
    TextView mSetWiFiTips;
    @BindView(R.id.tv_guide_step_1)
    TextView tvStep1;
    @BindView(R.id.tv_guide_step_2)
    TextView tvStep2;

    @BindView(R.id.iv_guide_wifi_style)
    ImageView ivWifiStyle;

    private BinderHandler mBinderHandler;
    Unbinder unbinder;
    GuideSuerInterface listener;
    /**
     * First read from the arguments, then overwritten in onResume whenever the host is a
     * BindDeviceActivity.
     */
    int devType;//设备类型
    String cid;//设备cid

    public static GuideToSetWifiFragment newInstance(Bundle bundle) {
        GuideToSetWifiFragment fragment = new GuideToSetWifiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hiseex_guide_to_set_wifi, container, false);
        ((BindDeviceActivity) getActivity()).setTitle("网络设置");
        unbinder = ButterKnife.bind(this, view);
        considerShowQRBindStyle();

        return view;
    }

    /**
     * Returns early when there are no arguments or when cid or os is empty. An os that is not an
     * integer, such as "abc", raises NumberFormatException, which is caught and logged.
     */
    void considerShowQRBindStyle() {
        Bundle bd = getArguments();
        if (bd == null)
            return;
        cid = bd.getString("cid");
        String sos = bd.getString("os");
        devType = bd.getInt("devType");
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(sos))
            return;
        try {
            int os = Integer.parseInt(sos);
            DeviceParamUtil.isSupportScanQR(os, cid);
        } catch (Exception e) {
            DswLog.e(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof BindDeviceActivity) {
            devType = ((BindDeviceActivity) getActivity()).devType.getTypeId();
        }
        String step1;
        if (devType == 22) {
            ivWifiStyle.setBackgroundResource(R.drawable.adddevice_img_aphotspot);
            // The quoted network name is inserted into the wifi_connet_tips format string.
            step1 = String.format(getString(R.string.wifi_connet_tips), "\"Hiseexxxx\"");
            tvStep2.setVisibility(View.GONE);
            // Passing all nulls removes any relative compound drawables from step 1 for this type.
            tvStep1.setCompoundDrawablesRelative(null, null, null, null);
        } else {
            // The guide image depends only on whether the current language is Chinese; every other
            // language gets the default image.
            if(LanguageUtils.isChinese()){
                //中文
                Glide.with(this).load(R.drawable.guide_add_dog_zh).into(new DrawableImageViewTarget(ivWifiStyle));
            }else{
                //英文
                Glide.with(this).load(R.drawable.guide_add_dog).into(new DrawableImageViewTarget(ivWifiStyle));
            }
            step1 = getString(R.string.WIFI_SET_VER_STEP1, "DOG-******");
        }

        tvStep1.setText(step1);
        // Step 2 is filled with the application's name in both branches, even though it is hidden
        // for type 22.
        tvStep2.setText(getString(R.string.WIFI_SET_VER_STEP2, Utils.getApplicationName(getActivity())));

    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        // Without a listener, the confirm tap does nothing.
        if (listener != null) {
            listener.onSuer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after the call keeps onDestroyView from unbinding twice, which the
        // binding class rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setLinsener(GuideSuerInterface linsener) {
        this.listener = linsener;
    }

    public interface GuideSuerInterface {
        void onSuer();
    }

    @OnClick(R.id.tv_help)
    public void goHelp() {
        Intent help = new Intent(getContext(), AddDeviceHelpActivity.class);
        int type = 1;
        // The help screen receives the fixed type value 1.
        help.putExtra("type", type);
        startActivity(help);
    }

    public void setBindHandler(BinderHandler binderHandler) {
        this.mBinderHandler = binderHandler;
    }
}
