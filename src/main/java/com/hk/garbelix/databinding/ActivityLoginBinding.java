/*
 * Gives the RelativeLayout-rooted layout R.layout.activity_login typed access to its eleven
 * required child views, two of which are EditText fields. The inflate overloads build the tree and
 * hand it to bind, which looks up each child by id in a fixed order and throws for the first one
 * missing. Snake_case ids become camelCase field names, while mixed-case ids such as WecomeText
 * and loginTelNum keep their case. Because a binding exists only after every lookup succeeds,
 * callers can read all fields without null checks.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.WecomeText, the first id that bind checks.
     */
    @NonNull
    public final TextView WecomeText;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final ImageView ivPwd;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final LinearLayout layoutUsername;

    @NonNull
    public final TextView loginForgetpwd;

    /**
     * The binding stores only the EditText itself; the current text is read from the view each
     * time, and no copy is kept here.
     */
    @NonNull
    public final EditText loginPass;

    @NonNull
    public final TextView loginRegster;

    @NonNull
    public final EditText loginTelNum;

    /**
     * Declared as a plain View, so a view of any type with the id view_test satisfies the lookup.
     */
    @NonNull
    public final View viewTest;

    /**
     * Private; only bind calls it, after all eleven lookups have returned non-null views.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView WecomeText,
            @NonNull TextView btnLogin, @NonNull ImageView ivEye, @NonNull ImageView ivPwd,
            @NonNull ImageView ivUser, @NonNull LinearLayout layoutUsername,
            @NonNull TextView loginForgetpwd, @NonNull EditText loginPass,
            @NonNull TextView loginRegster, @NonNull EditText loginTelNum, @NonNull View viewTest) {
        this.rootView = rootView;
        this.WecomeText = WecomeText;
        this.btnLogin = btnLogin;
        this.ivEye = ivEye;
        this.ivPwd = ivPwd;
        this.ivUser = ivUser;
        this.layoutUsername = layoutUsername;
        this.loginForgetpwd = loginForgetpwd;
        this.loginPass = loginPass;
        this.loginRegster = loginRegster;
        this.loginTelNum = loginTelNum;
        this.viewTest = viewTest;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only to build layout params; a true attachToParent with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The checks run from WecomeText to view_test, so if the layout lacks both iv_eye and
        // view_test, the error names iv_eye.
        missingId: {
            id = R.id.WecomeText;
            TextView WecomeText = ViewBindings.findChildViewById(rootView, id);
            if (WecomeText == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.iv_pwd;
            ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
            if (ivPwd == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            // The generic lookup casts to LinearLayout on assignment, so a different view type
            // under layout_username throws ClassCastException rather than returning null.
            id = R.id.layout_username;
            LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
            if (layoutUsername == null) {
                break missingId;
            }

            id = R.id.loginForgetpwd;
            TextView loginForgetpwd = ViewBindings.findChildViewById(rootView, id);
            if (loginForgetpwd == null) {
                break missingId;
            }

            id = R.id.loginPass;
            EditText loginPass = ViewBindings.findChildViewById(rootView, id);
            if (loginPass == null) {
                break missingId;
            }

            id = R.id.loginRegster;
            TextView loginRegster = ViewBindings.findChildViewById(rootView, id);
            if (loginRegster == null) {
                break missingId;
            }

            id = R.id.loginTelNum;
            EditText loginTelNum = ViewBindings.findChildViewById(rootView, id);
            if (loginTelNum == null) {
                break missingId;
            }

            id = R.id.view_test;
            View viewTest = ViewBindings.findChildViewById(rootView, id);
            if (viewTest == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException when the layout's root is a
            // different type, even if every child was found.
            return new ActivityLoginBinding((RelativeLayout) rootView, WecomeText, btnLogin, ivEye,
                    ivPwd, ivUser, layoutUsername, loginForgetpwd, loginPass, loginRegster,
                    loginTelNum, viewTest);
        }
        // For example, a missing iv_eye gives "Missing required view with ID:
        // com.hk.garbelix:id/iv_eye".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates out of bind and both inflate overloads, and nothing here
        // catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
