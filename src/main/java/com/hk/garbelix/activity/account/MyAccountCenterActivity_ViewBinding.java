/*
 * Wires the account center screen. Seven views (five config rows, the log-off text and the header
 * container) are tied to the activity's handler methods through debouncing click listeners. The
 * five rows and the avatar image are also stored on activity fields, while the log-off text and
 * header container are bound only for clicks. unbind reverses both parts, clearing the fields
 * first and then detaching each listener, and throws if called twice.
 */
package com.hk.garbelix.activity.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class MyAccountCenterActivity_ViewBinding implements Unbinder {
    private MyAccountCenterActivity target;

    /**
     * 点击触发事件
     */
    private View viewNickName;

    /**
     * 点击触发事件
     */
    private View viewPhone;

    /**
     * 点击触发事件
     */
    private View viewEmail;

    /**
     * 点击触发事件
     */
    private View viewAddress;

    /**
     * 点击触发事件
     */
    private View viewAge;

    /**
     * 点击触发事件
     */
    private View viewLogOff;

    /**
     * 点击触发事件
     */
    private View viewHeader;

    /**
     * Searches from the decor view, so the content view must be set before this runs.
     */
    public MyAccountCenterActivity_ViewBinding(MyAccountCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountCenterActivity_ViewBinding(MyAccountCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each config row is found as a required view and then cast to ConfigItemLayout. An absent
        // id, or a view of another type, throws here.
        view = Utils.findRequiredView(source, R.id.cil_nick_name, "method 'goToPlayer'");
        target.cilNickName = Utils.castView(view, R.id.cil_nick_name, "field 'cilNickName'", ConfigItemLayout.class);
        viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Taps on the nickname row are handled by the activity's goToPlayer method.
                target.goToPlayer();
            }
        });
        view = Utils.findRequiredView(source, R.id.cil_phone, "method 'goChangeMobile'");
        target.cilPhone = Utils.castView(view, R.id.cil_phone, "field 'cilPhone'", ConfigItemLayout.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goChangeMobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.cil_email, "method 'goChangeEmail'");
        target.cilEmail = Utils.castView(view, R.id.cil_email, "field 'cilEmail'", ConfigItemLayout.class);
        viewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goChangeEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.cil_address, "method 'onAddressClick'");
        target.cilAddress = Utils.castView(view, R.id.cil_address, "field 'cilAddress'", ConfigItemLayout.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cil_age, "method 'ageSelect'");
        target.cilAge = Utils.castView(view, R.id.cil_age, "field 'cilAge'", ConfigItemLayout.class);
        viewAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ageSelect();
            }
        });
        // The avatar is the only optional lookup. If pic22 is absent from the layout, ivAvatar
        // stays null and nothing throws, so the activity must check it for null.
        target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.pic22, "field 'ivAvatar'", ImageView.class);
        // Bound only for its click: deleteUser receives taps on the log-off text.
        view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'deleteUser'");
        viewLogOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteUser();
            }
        });
        // The header container likewise gets no field; its taps go to onHeaderClick.
        view = Utils.findRequiredView(source, R.id.rlHearderContainer, "method 'onHeaderClick'");
        viewHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six stored fields are nulled. The log-off text and header container had no fields to
        // clear.
        target.cilNickName = null;
        target.cilPhone = null;
        target.cilEmail = null;
        target.cilAddress = null;
        target.cilAge = null;
        target.ivAvatar = null;

        // Each of the seven listeners is detached, so no view keeps a reference to the activity.
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewEmail.setOnClickListener(null);
        viewEmail = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewAge.setOnClickListener(null);
        viewAge = null;
        viewLogOff.setOnClickListener(null);
        viewLogOff = null;
        viewHeader.setOnClickListener(null);
        viewHeader = null;
    }
}
