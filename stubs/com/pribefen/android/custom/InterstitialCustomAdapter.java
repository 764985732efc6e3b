// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of interstitial
// channel adapters, shown in a dialog.
package com.pribefen.android.custom;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.core.inter.YFInterstitialSetting;
import com.pribefen.android.custom.view.AdBaseViewHolder;
import com.pribefen.android.model.template.InterTemplateData;
import com.pribefen.android.model.template.TemplateConf;
import com.pribefen.android.model.template.InterV3TemplateData;

public abstract class InterstitialCustomAdapter extends BaseChanelAdapter {
    /** How long a click-to-close interstitial stays after the click, in ms. */
    private static final long CLOSE_DELAY_MS = 1000;
    protected YFInterstitialSetting setting;
    protected DialogFragment customDialog;
    /** Whether a click on the ad also closes it. */
    protected boolean isClickClose;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialCustomAdapter(YFInterstitialSetting setting) {
        this.setting = setting;
    }

    public void doShowAD(Activity activity) {
        setStartShow();
    }

    public abstract void addView(Activity activity);

    public abstract void bindData(Activity activity, InterTemplateData data, AdBaseViewHolder holder);

    /** Key "INT_V_3" is the third-style template; any other key the second style. */
    public InterTemplateData createTemplateData(String key, TemplateConf conf) {
        return "INT_V_3".equals(key) ? new InterV3TemplateData(key, conf) : new InterTemplateData(key, conf);
    }

    public void closeAds() {
        if (customDialog != null) {
            customDialog.dismissAllowingStateLoss();
            customDialog = null;
        }
        handleClose();
    }

    /** Closes after a click when the template says a click closes the ad. */
    public void closeAdsDelay() {
        if (isClickClose) {
            handler.postDelayed(this::closeAds, CLOSE_DELAY_MS);
        }
    }

    /** Counts down the template's close delay on the close view, then lets it close. */
    public void startCountDown(AdBaseViewHolder holder, InterTemplateData data) {
        if (!(holder.mClose instanceof TextView) || data.closeDelaySeconds <= 0) {
            return;
        }
        TextView close = holder.mClose;
        close.setEnabled(false);
        for (int left = data.closeDelaySeconds; left >= 0; left--) {
            final int shown = left;
            handler.postDelayed(() -> {
                close.setText(shown > 0 ? String.valueOf(shown) : "×");
                close.setEnabled(shown == 0);
            }, (data.closeDelaySeconds - left) * 1000L);
        }
    }
}
