// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the dialog that shows an
// interstitial template inside its ad network's container, sized and placed as the template says.
package com.pribefen.android.custom.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class AdTemplateDialog<C extends ViewGroup> extends DialogFragment {
    protected int layoutId;
    protected int closeId;
    protected int width = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int gravity;

    /** The ad network's container for the template. */
    protected abstract C createContainer();

    /** Hands the inflated template and its container to the adapter. */
    protected abstract void onBind(View template, C container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        C container = createContainer();
        View template = inflater.inflate(layoutId, container, true);
        View close = container.findViewById(closeId);
        if (close != null) {
            close.setOnClickListener(v -> dismissAllowingStateLoss());
        }
        onBind(template, container);
        return container;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
        }
    }

    /** Builds a dialog of type D; B is the concrete builder, so the setters chain. */
    public abstract static class Builder<D extends AdTemplateDialog<?>, B extends Builder<D, B>> {
        private final D dialog;

        protected Builder(D dialog) {
            this.dialog = dialog;
        }

        protected abstract B self();

        public B setLayoutId(int layoutId) {
            dialog.layoutId = layoutId;
            return self();
        }

        public B setCloseId(int closeId) {
            dialog.closeId = closeId;
            return self();
        }

        public B setSize(int width, int height) {
            dialog.width = width;
            dialog.height = height;
            return self();
        }

        public B setGravity(int gravity) {
            dialog.gravity = gravity;
            return self();
        }

        public D build() {
            return dialog;
        }
    }
}
