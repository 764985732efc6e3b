/*
 * Shows a transparent, title-less recording indicator. Its centre ViewFlipper switches between
 * states by child index, and a label shows a time string supplied by the caller. Both setters act
 * on views created in onCreateView.
 */
package com.talririo.smartcall.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;

import com.hk.hiseex.R;

public class RecordingDialog extends DialogFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Setting the style in onAttach means it is in place before onCreate builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.no_title_transparent_dialog);
    }

    ViewFlipper vf;
    TextView recordLength;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = inflater.inflate(R.layout.recording_dialog_layout, container, false);
        vf = inflate.findViewById(R.id.vf_center);
        // Starts on the first child each time the view is created.
        vf.setDisplayedChild(0);
        recordLength = inflate.findViewById(R.id.record_length);
        return inflate;
    }

    public void setTime(String time) {
        // Needs the view to exist. Before onCreateView, recordLength is still null, whereas
        // showChildIndex skips silently in that case.
        recordLength.setText(time);
    }

    public void showChildIndex(int index) {
        if(null!=vf)
            vf.setDisplayedChild(index);
    }
}
