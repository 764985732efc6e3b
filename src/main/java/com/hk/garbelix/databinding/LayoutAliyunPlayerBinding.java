/*
 * Binds the layout_aliyun_player layout, whose RelativeLayout root must contain a TextureView with
 * R.id.textureview_content. Both inflate overloads end in bind, which finds that single child and
 * builds the binding only if it exists, throwing otherwise.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

@SuppressWarnings("all")
public final class LayoutAliyunPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextureView textureviewContent;

    private LayoutAliyunPlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextureView textureviewContent) {
        this.rootView = rootView;
        this.textureviewContent = textureviewContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAliyunPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAliyunPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here, and attaching is done by addView so the
        // returned root stays the layout's own root. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_aliyun_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAliyunPlayerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.textureview_content;
            TextureView textureviewContent = ViewBindings.findChildViewById(rootView, id);
            if (textureviewContent == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after the lookup succeeds, so a root of
            // another class fails with ClassCastException rather than the missing-view message.
            return new LayoutAliyunPlayerBinding((RelativeLayout) rootView, textureviewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
