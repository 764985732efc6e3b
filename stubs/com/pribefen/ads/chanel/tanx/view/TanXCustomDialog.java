// Stand-in for the YF aggregator's Tanx channel part (com.pribefen.ads.chanel.tanx), which no registry serves: the
// interstitial dialog, with the template in Tanx's ad container.
package com.pribefen.ads.chanel.tanx.view;

import android.view.View;

import com.alimm.tanx.core.ad.view.TanxAdView;
import com.pribefen.android.custom.view.AdTemplateDialog;

public class TanXCustomDialog extends AdTemplateDialog<TanxAdView> {
    private TanXDialogBindData bindData;

    public interface TanXDialogBindData {
        void bindViewData(View view);

        void bindNViewData(TanxAdView container);
    }

    public TanXCustomDialog bindData(TanXDialogBindData bindData) {
        this.bindData = bindData;
        return this;
    }

    @Override
    protected TanxAdView createContainer() {
        return new TanxAdView(getActivity());
    }

    @Override
    protected void onBind(View template, TanxAdView container) {
        if (bindData != null) {
            bindData.bindViewData(template);
            bindData.bindNViewData(container);
        }
    }

    public static class CustomDialogBuilder extends Builder<TanXCustomDialog, CustomDialogBuilder> {
        public CustomDialogBuilder() {
            super(new TanXCustomDialog());
        }

        @Override
        protected CustomDialogBuilder self() {
            return this;
        }
    }
}
