/*
 * Connects AccountFragment to its views and clicks through ButterKnife. The constructor looks up
 * eight views into the fragment's fields, then sets a debouncing click listener on fourteen views
 * that each call one fragment method. Each of those fourteen views is kept in view0 to view13,
 * because unbind needs them to remove the listeners again. unbind clears the fragment's fields and
 * every listener, and it may run only once per binding.
 */
package com.hk.garbelix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hk.garbelix.util.ad.AdBannerView;
import com.hk.garbelix.widget.view.NewConfigItemLayout;
import com.hk.garbelix.widget.yifan.YifanAccountbaneer;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected and rejected.
     */
    private AccountFragment target;

    /**
     * Each viewN field holds a view that got a click listener, kept only so unbind can remove that
     * listener.
     */
    private View view0;

    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    private View view8;

    private View view9;

    private View view10;

    private View view11;

    private View view12;

    private View view13;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        // The typed lookup casts the found view to the given class, so the field type must match
        // the layout's view.
        target.adBannerView = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'adBannerView'", AdBannerView.class);
        target.yifanBannerView = Utils.findRequiredViewAsType(source, R.id.express_yifan_banner, "field 'yifanBannerView'", YifanAccountbaneer.class);
        target.ncilCareModel = Utils.findRequiredViewAsType(source, R.id.ncil_care_model, "field 'ncilCareModel'", NewConfigItemLayout.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.pic22, "field 'ivUserAvatar'", ImageView.class);
        // messageContainer is also looked up for the message click, so the field and that listener
        // refer to the same view.
        target.messageContainer = Utils.findRequiredViewAsType(source, R.id.messageContainer, "field 'messageContainer'", ConstraintLayout.class);
        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_cont, "field 'tvMessageCount'", TextView.class);
        // The logout view is both a field here and a click target, so it is looked up twice.
        target.btnLougout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'btnLougout'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_accountname, "field 'tvUserName'", TextView.class);
        // One local is reused for every click lookup; each view is copied into its own field
        // before the next lookup overwrites the local.
        View view;
        // rl_item_1, order_stroke and tv_account_name all call onAccountClick, so a tap on any of
        // the three has the same effect.
        view = Utils.findRequiredView(source, R.id.rl_item_1, "method 'onAccountClick'");
        view0 = view;
        // DebouncingOnClickListener holds back clicks that come in quick succession, so a fast
        // double tap runs doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_stroke, "method 'onAccountClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_name, "method 'onAccountClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClick();
            }
        });
        // A tap anywhere in the message container, including its count text, goes to
        // onMessageClick.
        view = Utils.findRequiredView(source, R.id.messageContainer, "method 'onMessageClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'startLogoutActivity'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startLogoutActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.set_about, "method 'startmybboutActivity'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startmybboutActivity();
            }
        });
        // The ids and the method names below are taken as they stand; each listener only forwards
        // the click to the named fragment method.
        view = Utils.findRequiredView(source, R.id.orderlist, "method 'order'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.order();
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_photo, "method 'openPhoto'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact, "method 'contact'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contact();
            }
        });
        // rly_help_android forwards to sendLog, which is not the method its neighbour rl_contact
        // uses.
        view = Utils.findRequiredView(source, R.id.rly_help_android, "method 'sendLog'");
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendLog();
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_common_problem, "method 'commonProble'");
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commonProble();
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback, "method 'feekBack'");
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feekBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.problem, "method 'feekQuestion'");
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feekQuestion();
            }
        });
        // Last of the fourteen listeners; its view lands in view13, the highest field unbind
        // clears.
        view = Utils.findRequiredView(source, R.id.rl_common_setting, "method 'gotoCommonSetting'");
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCommonSetting();
            }
        });
    }

    /**
     * Reverses the constructor: it drops the fragment's view fields, then removes each listener
     * before dropping the view reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        AccountFragment target = this.target;
        // A second call throws, so the owner must call unbind exactly once, for example when its
        // view is destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so the binding no longer refers to the fragment, even though it
        // keeps the local copy for the steps below.
        this.target = null;

        // With these set to null the fragment holds no views from a destroyed layout.
        target.adBannerView = null;
        target.yifanBannerView = null;
        target.ncilCareModel = null;
        target.ivUserAvatar = null;
        target.messageContainer = null;
        target.tvMessageCount = null;
        target.btnLougout = null;
        target.tvUserName = null;
        // The anonymous listeners capture target, so leaving them on the views would keep the
        // fragment reachable from the old view tree.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
    }
}
