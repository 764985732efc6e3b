/*
 * Wraps the view tree of the layout_add_result_layout_new layout in an object with public final
 * fields. The fields give typed access to 35 descendant views and to the RelativeLayout root. Both
 * inflate overloads end in bind, which looks up each view once by its ID in a fixed order and
 * passes the results to the private constructor, so an instance is built either completely or not
 * at all. The fields hold the live views found in the tree, so changing a view through a field
 * changes the layout on screen. If the layout lacks a required ID, or uses another view class for
 * it, bind throws instead of returning a partly filled binding.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CircleProgressView;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
@SuppressWarnings("all")
public final class LayoutAddResultLayoutNewBinding implements ViewBinding {
    /**
     * The outermost view of the layout, exposed only through getRoot; bind casts it to
     * RelativeLayout, so the layout's root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bindFailLayout;

    @NonNull
    public final RelativeLayout bindLayer1;

    @NonNull
    public final RelativeLayout bindLayer2;

    @NonNull
    public final RelativeLayout bindLayer3;

    @NonNull
    public final RelativeLayout bindLayer4;

    @NonNull
    public final ImageView bindResultIco;

    @NonNull
    public final RelativeLayout bindSuccessLayout;

    @NonNull
    public final TextView btnComplete;

    /**
     * Typed as EditText, so the view with R.id.device_name must be an EditText or a subclass for
     * bind to succeed.
     */
    @NonNull
    public final EditText deviceName;

    @NonNull
    public final TextView deviceNameDesc;

    @NonNull
    public final TextView deviceNameTips;

    @NonNull
    public final TextView deviceNameTips1;

    @NonNull
    public final TextView deviceNameTips3;

    @NonNull
    public final LinearLayout diviverLayout;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivError4;

    @NonNull
    public final ImageView ivInit;

    @NonNull
    public final ImageView ivLink;

    @NonNull
    public final ImageView ivTranslate;

    @NonNull
    public final LinearLayout layoutDeviceName;

    @NonNull
    public final LinearLayout llZone;

    @NonNull
    public final RecyclerView nameList;

    @NonNull
    public final TextView otherBindWay;

    /**
     * The view with R.id.pd_connecting must be a CircleProgressView or a subclass, because the
     * lookup result is cast to that class on assignment.
     */
    @NonNull
    public final CircleProgressView pdConnecting;

    @NonNull
    public final RelativeLayout reSettingZone;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final FrameLayout svContent;

    @NonNull
    public final TextView tvConnectingState;

    @NonNull
    public final TextView tvErrorName;

    @NonNull
    public final TextView tvFailed;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTipsTwo;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvZoneName;

    /**
     * Only bind calls this. Parameters follow the root and then the same alphabetical-by-ID order
     * as the lookups, so adding a view means adding a field, a parameter, an assignment and an
     * argument in matching positions.
     */
    private LayoutAddResultLayoutNewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bindFailLayout, @NonNull RelativeLayout bindLayer1,
            @NonNull RelativeLayout bindLayer2, @NonNull RelativeLayout bindLayer3,
            @NonNull RelativeLayout bindLayer4, @NonNull ImageView bindResultIco,
            @NonNull RelativeLayout bindSuccessLayout, @NonNull TextView btnComplete,
            @NonNull EditText deviceName, @NonNull TextView deviceNameDesc,
            @NonNull TextView deviceNameTips, @NonNull TextView deviceNameTips1,
            @NonNull TextView deviceNameTips3, @NonNull LinearLayout diviverLayout,
            @NonNull ImageView ivClear, @NonNull ImageView ivError, @NonNull ImageView ivError4,
            @NonNull ImageView ivInit, @NonNull ImageView ivLink, @NonNull ImageView ivTranslate,
            @NonNull LinearLayout layoutDeviceName, @NonNull LinearLayout llZone,
            @NonNull RecyclerView nameList, @NonNull TextView otherBindWay,
            @NonNull CircleProgressView pdConnecting, @NonNull RelativeLayout reSettingZone,
            @NonNull RelativeLayout rlContent, @NonNull FrameLayout svContent,
            @NonNull TextView tvConnectingState, @NonNull TextView tvErrorName,
            @NonNull TextView tvFailed, @NonNull TextView tvTips, @NonNull TextView tvTipsTwo,
            @NonNull TextView tvTop, @NonNull TextView tvZoneName) {
        this.rootView = rootView;
        this.bindFailLayout = bindFailLayout;
        this.bindLayer1 = bindLayer1;
        this.bindLayer2 = bindLayer2;
        this.bindLayer3 = bindLayer3;
        this.bindLayer4 = bindLayer4;
        this.bindResultIco = bindResultIco;
        this.bindSuccessLayout = bindSuccessLayout;
        this.btnComplete = btnComplete;
        this.deviceName = deviceName;
        this.deviceNameDesc = deviceNameDesc;
        this.deviceNameTips = deviceNameTips;
        this.deviceNameTips1 = deviceNameTips1;
        this.deviceNameTips3 = deviceNameTips3;
        this.diviverLayout = diviverLayout;
        this.ivClear = ivClear;
        this.ivError = ivError;
        this.ivError4 = ivError4;
        this.ivInit = ivInit;
        this.ivLink = ivLink;
        this.ivTranslate = ivTranslate;
        this.layoutDeviceName = layoutDeviceName;
        this.llZone = llZone;
        this.nameList = nameList;
        this.otherBindWay = otherBindWay;
        this.pdConnecting = pdConnecting;
        this.reSettingZone = reSettingZone;
        this.rlContent = rlContent;
        this.svContent = svContent;
        this.tvConnectingState = tvConnectingState;
        this.tvErrorName = tvErrorName;
        this.tvFailed = tvFailed;
        this.tvTips = tvTips;
        this.tvTipsTwo = tvTipsTwo;
        this.tvTop = tvTop;
        this.tvZoneName = tvZoneName;
    }

    /**
     * Returns the same RelativeLayout instance that was passed to bind; its RelativeLayout return
     * type narrows ViewBinding's View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no layout parameters and
     * the root is not attached anywhere.
     */
    @NonNull
    public static LayoutAddResultLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static LayoutAddResultLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to parent, while the attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_add_result_layout_new, parent, false);
        // Attaching through addView keeps the returned root as the layout's own root. When the
        // inflater attaches, it returns the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so when attachToParent is true a failed lookup throws
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, provided its root is a RelativeLayout and it holds all
     * 35 IDs below the root with the expected view classes.
     */
    @NonNull
    public static LayoutAddResultLayoutNewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the error can name the missing view.
        int id;
        // Every failed lookup breaks out of this labeled block straight to the error path, so the
        // return is reached only when all 35 views were found. The label and the later String
        // local share a name without clashing, because Java keeps labels and variables in separate
        // namespaces.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself. Its generic result is cast to the declared type on assignment, so a view of
            // the wrong class throws ClassCastException here rather than taking the missing path.
            id = R.id.bind_fail_layout;
            RelativeLayout bindFailLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindFailLayout == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of their IDs and stop at the first failure, so
            // when several views are missing the exception names only the alphabetically first.
            id = R.id.bind_layer1;
            RelativeLayout bindLayer1 = ViewBindings.findChildViewById(rootView, id);
            if (bindLayer1 == null) {
                break missingId;
            }

            id = R.id.bind_layer2;
            RelativeLayout bindLayer2 = ViewBindings.findChildViewById(rootView, id);
            if (bindLayer2 == null) {
                break missingId;
            }

            id = R.id.bind_layer3;
            RelativeLayout bindLayer3 = ViewBindings.findChildViewById(rootView, id);
            if (bindLayer3 == null) {
                break missingId;
            }

            id = R.id.bind_layer4;
            RelativeLayout bindLayer4 = ViewBindings.findChildViewById(rootView, id);
            if (bindLayer4 == null) {
                break missingId;
            }

            id = R.id.bind_result_ico;
            ImageView bindResultIco = ViewBindings.findChildViewById(rootView, id);
            if (bindResultIco == null) {
                break missingId;
            }

            id = R.id.bind_success_layout;
            RelativeLayout bindSuccessLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindSuccessLayout == null) {
                break missingId;
            }

            id = R.id.btn_complete;
            TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.device_name;
            EditText deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.device_name_desc;
            TextView deviceNameDesc = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameDesc == null) {
                break missingId;
            }

            id = R.id.device_name_tips;
            TextView deviceNameTips = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTips == null) {
                break missingId;
            }

            id = R.id.device_name_tips1;
            TextView deviceNameTips1 = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTips1 == null) {
                break missingId;
            }

            id = R.id.device_name_tips3;
            TextView deviceNameTips3 = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTips3 == null) {
                break missingId;
            }

            id = R.id.diviver_layout;
            LinearLayout diviverLayout = ViewBindings.findChildViewById(rootView, id);
            if (diviverLayout == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_error;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.iv_error4;
            ImageView ivError4 = ViewBindings.findChildViewById(rootView, id);
            if (ivError4 == null) {
                break missingId;
            }

            id = R.id.iv_init;
            ImageView ivInit = ViewBindings.findChildViewById(rootView, id);
            if (ivInit == null) {
                break missingId;
            }

            // Example: if the layout has no R.id.iv_link, the 18 lookups before this one succeed
            // and id is left holding R.id.iv_link. The break then skips iv_translate and every
            // later lookup, and the message ends with the resource name in the form
            // package:id/iv_link.
            id = R.id.iv_link;
            ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
            if (ivLink == null) {
                break missingId;
            }

            id = R.id.iv_translate;
            ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslate == null) {
                break missingId;
            }

            id = R.id.layout_device_name;
            LinearLayout layoutDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeviceName == null) {
                break missingId;
            }

            id = R.id.ll_zone;
            LinearLayout llZone = ViewBindings.findChildViewById(rootView, id);
            if (llZone == null) {
                break missingId;
            }

            id = R.id.name_list;
            RecyclerView nameList = ViewBindings.findChildViewById(rootView, id);
            if (nameList == null) {
                break missingId;
            }

            id = R.id.other_bind_way;
            TextView otherBindWay = ViewBindings.findChildViewById(rootView, id);
            if (otherBindWay == null) {
                break missingId;
            }

            id = R.id.pd_connecting;
            CircleProgressView pdConnecting = ViewBindings.findChildViewById(rootView, id);
            if (pdConnecting == null) {
                break missingId;
            }

            id = R.id.re_setting_zone;
            RelativeLayout reSettingZone = ViewBindings.findChildViewById(rootView, id);
            if (reSettingZone == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.sv_content;
            FrameLayout svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tv_connecting_state;
            TextView tvConnectingState = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectingState == null) {
                break missingId;
            }

            id = R.id.tv_error_name;
            TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorName == null) {
                break missingId;
            }

            id = R.id.tv_failed;
            TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
            if (tvFailed == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_tips_two;
            TextView tvTipsTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsTwo == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.tv_zone_name;
            TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
            if (tvZoneName == null) {
                break missingId;
            }

            // The root cast comes only after all lookups, so a root that is not a RelativeLayout
            // throws ClassCastException here even though every child was found.
            return new LayoutAddResultLayoutNewBinding((RelativeLayout) rootView, bindFailLayout,
                    bindLayer1, bindLayer2, bindLayer3, bindLayer4, bindResultIco,
                    bindSuccessLayout, btnComplete, deviceName, deviceNameDesc, deviceNameTips,
                    deviceNameTips1, deviceNameTips3, diviverLayout, ivClear, ivError, ivError4,
                    ivInit, ivLink, ivTranslate, layoutDeviceName, llZone, nameList, otherBindWay,
                    pdConnecting, reSettingZone, rlContent, svContent, tvConnectingState,
                    tvErrorName, tvFailed, tvTips, tvTipsTwo, tvTop, tvZoneName);
        }
        // Reached only through a break, so id holds the failing lookup's ID. getResourceName turns
        // that integer into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
