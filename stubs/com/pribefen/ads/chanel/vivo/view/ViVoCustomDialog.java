// Stand-in for the YF aggregator's vivo channel part (com.pribefen.ads.chanel.vivo), which no registry serves: the
// interstitial dialog, with the template in vivo's ad container.
package com.pribefen.ads.chanel.vivo.view;

import android.view.View;

import com.pribefen.android.custom.view.AdTemplateDialog;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public class ViVoCustomDialog extends AdTemplateDialog<VivoNativeAdContainer> {
    private ViVoDialogBindData bindData;

    public interface ViVoDialogBindData {
        void bindViewData(View view);

        void bindNViewData(VivoNativeAdContainer container);
    }

    public ViVoCustomDialog bindData(ViVoDialogBindData bindData) {
        this.bindData = bindData;
        return this;
    }

    @Override
    protected VivoNativeAdContainer createContainer() {
        return new VivoNativeAdContainer(getActivity());
    }

    @Override
    protected void onBind(View template, VivoNativeAdContainer container) {
        if (bindData != null) {
            bindData.bindViewData(template);
            bindData.bindNViewData(container);
        }
    }

    public static class CustomDialogBuilder extends Builder<ViVoCustomDialog, CustomDialogBuilder> {
        public CustomDialogBuilder() {
            super(new ViVoCustomDialog());
        }

        @Override
        protected CustomDialogBuilder self() {
            return this;
        }
    }
}
