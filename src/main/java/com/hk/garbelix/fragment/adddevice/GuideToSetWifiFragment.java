/*
 * Shows a setup step asking the user to join the camera's access-point Wi-Fi. The confirm button
 * is reported to a GuideSuerInterface set through setLinsener, and the help link opens
 * AddDeviceHelpActivity with extra "type" set to 1. ButterKnife binds the views in onCreateView
 * and releases them in onDestroyView.
 */
package com.hk.garbelix.fragment.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.adddevice.AddDeviceHelpActivity;

public class GuideToSetWifiFragment extends Fragment {


    @BindView(R.id.iv_guide_wifi_style)
    ImageView ivWifiStyle;
    @BindView(R.id.tv_guide_step_1)
    TextView tvStep1;
    GuideSuerInterface listener;

    Unbinder unbinder;

    public static GuideToSetWifiFragment newInstance() {
        return new GuideToSetWifiFragment();
    }


    public GuideToSetWifiFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hiseex_guide_to_set_wifi, container, false);
        // The returned Unbinder is kept so onDestroyView can drop the view references when the
        // view is torn down.
        unbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).llScan.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The text is set in onResume, so it is rebuilt each time the fragment returns to the
        // foreground. Its format string is filled with the fixed name "Hcam-APxxxxxx", and any
        // compound drawables are removed.
        String text = String.format(getString(R.string.WIFI_CONNET_TIPS), "Hcam-APxxxxxx");
        tvStep1.setCompoundDrawablesRelative(null, null, null, null);
        tvStep1.setText(text);
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        // The listener is optional; without one, the confirm tap does nothing.
        if (listener != null) {
            listener.onSuer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding once and nulling the field matters because the binding throws if unbind is
        // called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setLinsener(GuideSuerInterface linsener) {
        this.listener = linsener;
    }

    @OnClick(R.id.tv_help)
    public void goHelp() {
        startActivity(new Intent(getContext(), AddDeviceHelpActivity.class)
                .putExtra("type", 1));
    }

    /**
     * Of its three methods, only onSuer is called from this fragment.
     */
    public interface GuideSuerInterface {
        void onApSetWifi();

        void onSuer();

        void onApWifiPWd(String ssid, String pwd);
    }
}
