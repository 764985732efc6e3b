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

    public static class CustomDialogBuilder {
        private final ViVoCustomDialog dialog = new ViVoCustomDialog();

        public CustomDialogBuilder setLayoutId(int layoutId) {
            dialog.layoutId = layoutId;
            return this;
        }

        public CustomDialogBuilder setCloseId(int closeId) {
            dialog.closeId = closeId;
            return this;
        }

        public CustomDialogBuilder setSize(int width, int height) {
            dialog.width = width;
            dialog.height = height;
            return this;
        }

        public CustomDialogBuilder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public ViVoCustomDialog build() {
            return dialog;
        }
    }
}
