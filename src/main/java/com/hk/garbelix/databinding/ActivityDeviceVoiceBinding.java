/*
 * Binds the activity_device_voice layout: a LinearLayout root containing two LinearLayouts, three
 * TextViews and a ListView. inflate builds the tree from the resource and hands the root to bind.
 * bind looks up the six views by id in a fixed order, stops with a NullPointerException at the
 * first one missing, and otherwise returns a binding that holds each view as a final field. The
 * binding sets no text, adapter or listener; callers do that through the fields.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityDeviceVoiceBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; addCustomizedVoice and layoutWarmVoice are separate
     * LinearLayouts nested inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addCustomizedVoice;

    @NonNull
    public final TextView deviceVoiceInfo;

    @NonNull
    public final LinearLayout layoutWarmVoice;

    @NonNull
    public final TextView remindTips;

    /**
     * The binding only holds the ListView; it shows no rows until a caller sets an adapter on it.
     */
    @NonNull
    public final ListView voiceList;

    @NonNull
    public final TextView warmVoiceLength;

    /**
     * Private, so instances come only from bind, with all six views already checked for null.
     */
    private ActivityDeviceVoiceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addCustomizedVoice, @NonNull TextView deviceVoiceInfo,
            @NonNull LinearLayout layoutWarmVoice, @NonNull TextView remindTips, @NonNull ListView voiceList,
            @NonNull TextView warmVoiceLength) {
        this.rootView = rootView;
        this.addCustomizedVoice = addCustomizedVoice;
        this.deviceVoiceInfo = deviceVoiceInfo;
        this.layoutWarmVoice = layoutWarmVoice;
        this.remindTips = remindTips;
        this.voiceList = voiceList;
        this.warmVoiceLength = warmVoiceLength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and its layout params are not set
        // from its layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root; when attachToParent is true it must
        // be non-null, because the root is then added to it.
        View root = inflater.inflate(R.layout.activity_device_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceVoiceBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so breaking out leaves the id of the first
        // missing view for the error below; e.g. if only voice_list is absent, the four earlier
        // lookups succeed and warm_voice_length is never searched.
        missingId: {
            id = R.id.add_customized_voice;
            LinearLayout addCustomizedVoice = ViewBindings.findChildViewById(rootView, id);
            if (addCustomizedVoice == null) {
                break missingId;
            }

            id = R.id.device_voice_info;
            TextView deviceVoiceInfo = ViewBindings.findChildViewById(rootView, id);
            if (deviceVoiceInfo == null) {
                break missingId;
            }

            id = R.id.layout_warm_voice;
            LinearLayout layoutWarmVoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutWarmVoice == null) {
                break missingId;
            }

            id = R.id.remind_tips;
            TextView remindTips = ViewBindings.findChildViewById(rootView, id);
            if (remindTips == null) {
                break missingId;
            }

            id = R.id.voice_list;
            // A view with id voice_list that is not a ListView fails with ClassCastException at
            // this assignment rather than returning null.
            ListView voiceList = ViewBindings.findChildViewById(rootView, id);
            if (voiceList == null) {
                break missingId;
            }

            id = R.id.warm_voice_length;
            TextView warmVoiceLength = ViewBindings.findChildViewById(rootView, id);
            if (warmVoiceLength == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityDeviceVoiceBinding((LinearLayout) rootView, addCustomizedVoice, deviceVoiceInfo,
                    layoutWarmVoice, remindTips, voiceList, warmVoiceLength);
        }
        // getResourceName gives the package:type/entry name of the missing view's id for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
