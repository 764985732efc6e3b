/*
 * Wraps the inflated view_set_wifi_pwd layout, a LinearLayout root whose password field, two text
 * controls, a name text view and a plain View become final fields. The inflate overloads inflate
 * without attaching, attach to the parent on request, then call bind. bind resolves the five
 * children in the order et_pwd_content, tv_cancel, tv_connect, tv_wiif_name, view_content. It
 * builds the binding only when all five are present; otherwise it throws, naming the first missing
 * id.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * ViewBinding backing view_set_wifi_pwd. Exposes the Wi-Fi password input
 * and the connect/cancel controls.
 */
public final class ViewSetWifiPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPwdContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvWiifName;

    /**
     * Bound as a plain View, so any view type with id view_content satisfies the lookup.
     */
    @NonNull
    public final View viewContent;

    private ViewSetWifiPwdBinding(@NonNull LinearLayout rootView,
                                  @NonNull EditText etPwdContent,
                                  @NonNull TextView tvCancel,
                                  @NonNull TextView tvConnect,
                                  @NonNull TextView tvWiifName,
                                  @NonNull View viewContent) {
        this.rootView = rootView;
        this.etPwdContent = etPwdContent;
        this.tvCancel = tvCancel;
        this.tvConnect = tvConnect;
        this.tvWiifName = tvWiifName;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSetWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against a container, and
        // the caller must add the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSetWifiPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed only for layout params. attachToParent true with a null parent
        // throws in addView.
        View root = inflater.inflate(R.layout.view_set_wifi_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSetWifiPwdBinding bind(@NonNull View rootView) {
        int id = R.id.et_pwd_content;
        EditText password = ViewBindings.findChildViewById(rootView, id);
        if (password != null) {
            id = R.id.tv_cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = R.id.tv_connect;
                TextView connect = ViewBindings.findChildViewById(rootView, id);
                if (connect != null) {
                    id = R.id.tv_wiif_name;
                    TextView ssid = ViewBindings.findChildViewById(rootView, id);
                    if (ssid != null) {
                        id = R.id.view_content;
                        View background = ViewBindings.findChildViewById(rootView, id);
                        if (background != null) {
                            // The cast throws ClassCastException if the root is not a
                            // LinearLayout.
                            return new ViewSetWifiPwdBinding((LinearLayout) rootView, password,
                                    cancel, connect, ssid, background);
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null. For example, with the first four children found
        // and view_content absent, the message ends with view_content's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
