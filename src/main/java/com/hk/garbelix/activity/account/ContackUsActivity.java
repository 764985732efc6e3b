/*
 * Shows the service contact for the screen's device. isSeries checks the JD, HD and LS series in
 * that order, and the first match picks the company name, email and phone; the app's own contact
 * is the fallback. The LS branch sets no phone, so the phone row and its tip are hidden. A tap
 * opens the mail or dialer app only when some installed app can handle the intent.
 */
package com.hk.garbelix.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.databinding.ActivityContactUsBinding;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceUtil;

/**
 * Service contacts for the JD, HD and LS camera series (CIDINFO), which have their own service
 * desk: the phone number opens the dialer, the email address the mail app.
 */
public class ContackUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle(getString(R.string.CONTACT_US));
        ActivityContactUsBinding binding = ActivityContactUsBinding.bind(findViewById(R.id.sv_contact_us));
        // phone starts as null because the LS branch never sets it; that null is what hides both
        // phone rows below.
        String phone = null;
        String email;
        int company;
        if (isSeries("JD")) {
            company = R.string.account_contact_jd;
            phone = Constant.HBYX_PHONE;
            email = Constant.HBYX_EMAIL;
        } else if (isSeries("HD")) {
            company = R.string.account_contact_hd;
            phone = Constant.HDYL_PHONE;
            email = Constant.HDYL_EMAIL;
        } else if (isSeries("LS")) {
            company = R.string.account_contact_ls;
            email = Constant.LSN_EMAIL;
        } else {
            company = R.string.account_contact_app;
            phone = Constant.HHWS_PHONE;
            email = Constant.HHWS_EMAIL;
        }
        binding.tvCompanyName.setText(company);
        binding.tvEmail.setText(email);
        binding.tvEmail.setOnClickListener(v -> open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
        int phoneVisibility = phone == null ? View.GONE : View.VISIBLE;
        binding.tvPhone.setVisibility(phoneVisibility);
        binding.tvPhoneTip.setVisibility(phoneVisibility);
        if (phone != null) {
            // The value is copied into a new local because phone is assigned in several branches
            // and so cannot be captured by the lambda, while number is effectively final.
            String number = phone;
            binding.tvPhone.setText(number);
            binding.tvPhone.setOnClickListener(v -> open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))));
        }
    }

    /** Whether the camera's channel name, or without one its licence, names the series. */
    private boolean isSeries(String series) {
        // Without a device no series matches, so the screen falls back to the app's own contact.
        if (device == null) {
            return false;
        }
        // The licence is read only when the channel name is empty; a non-empty channel decides
        // alone, even if it matches none of the series.
        if (TextUtils.isEmpty(device.getChn())) {
            String license = DeviceInfoUtil.getInstance().getDeviceLisence(device);
            switch (series) {
                case "JD":
                    return DeviceUtil.isLicenseJD(license);
                case "HD":
                    return DeviceUtil.isLicenseHD(license);
                // Any series other than JD or HD is tested as LS, here and in the channel switch
                // below.
                default:
                    return DeviceUtil.isLicenseLS(license);
            }
        }
        switch (series) {
            case "JD":
                return DeviceUtil.isChnJD(device.getChn());
            case "HD":
                return DeviceUtil.isChnHD(device.getChn());
            default:
                return DeviceUtil.isChnLS(device.getChn());
        }
    }

    private void open(Intent intent) {
        // resolveActivity returns null when no installed app handles the intent, so a tap then
        // does nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
