/*
 * Displays one image in a cancelable, title-less dialog themed with Holo Light. Glide loads the
 * image from the URL passed in the fragment arguments under "pic_url". Tapping anywhere on the
 * layout dismisses the dialog.
 */
package com.talririo.smartcall.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.hk.hiseex.R;

public class PicDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.layout_pic_dialog, null);

        // Arguments holding a "pic_url" string must be set before the dialog is shown, since
        // getArguments is dereferenced directly here and in onCreate.
        picurl = getArguments().getString("pic_url");

        picView = inflate.findViewById(R.id.pic);

        // Glide ties the request to this fragment's lifecycle, so the load is dropped when the
        // dialog goes away.
        Glide.with(this).asDrawable().load(picurl).into(picView);
        // Any tap on the root view closes the picture.
        inflate.setOnClickListener(v -> this.dismiss());

        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);

        picurl = getArguments().getString("pic_url");

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light);
    }

    String picurl;
    ImageView picView;
}
