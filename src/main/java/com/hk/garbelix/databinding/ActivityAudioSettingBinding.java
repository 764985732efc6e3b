/*
 * Inflates the activity_audio_setting layout and binds four of its descendants to final fields
 * under a LinearLayout root: a seek bar, a TextView, a LinearLayout group and a ConfigItemLayout.
 * The inflate overloads feed bind, which checks all four IDs before calling the private
 * constructor and throws a NullPointerException naming the first missing one. getRoot returns the
 * top LinearLayout.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityAudioSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatSeekBar acsbContent;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final LinearLayout viewDevieVoice;

    @NonNull
    public final ConfigItemLayout viewVoiceSwitch;

    /**
     * Private; bind calls it only with four non-null views, so the fields never hold null.
     */
    private ActivityAudioSettingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatSeekBar acsbContent, @NonNull TextView tvNumber,
            @NonNull LinearLayout viewDevieVoice, @NonNull ConfigItemLayout viewVoiceSwitch) {
        this.rootView = rootView;
        this.acsbContent = acsbContent;
        this.tvNumber = tvNumber;
        this.viewDevieVoice = viewDevieVoice;
        this.viewVoiceSwitch = viewVoiceSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent container: the root comes back unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout params. Attaching happens below so the
        // LinearLayout root, not the parent, reaches bind, and a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_audio_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // Lookups follow the order acsb_content, tv_number, view_devie_voice, view_voice_switch.
        // If view_devie_voice is missing, the first two pass and id is left at view_devie_voice
        // for the message.
        missingId: {
            id = R.id.acsb_content;
            AppCompatSeekBar acsbContent = ViewBindings.findChildViewById(rootView, id);
            if (acsbContent == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.view_devie_voice;
            LinearLayout viewDevieVoice = ViewBindings.findChildViewById(rootView, id);
            if (viewDevieVoice == null) {
                break missingId;
            }

            id = R.id.view_voice_switch;
            ConfigItemLayout viewVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (viewVoiceSwitch == null) {
                break missingId;
            }

            // The cast requires a LinearLayout at the top of the layout; another root type throws
            // ClassCastException.
            return new ActivityAudioSettingBinding((LinearLayout) rootView, acsbContent, tvNumber,
                    viewDevieVoice, viewVoiceSwitch);
        }
        // Reached only by a break, so id names the absent view; the method throws instead of
        // returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
