/*
 * A plain DialogFragment that only applies a no-title style with the loading_Dialog theme and
 * leaves the content view to the inherited default.
 */
package com.talririo.smartcall.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hk.hiseex.R;

public class CommonDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loading_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // No layout is passed to a constructor, so the inherited onCreateView returns null and the
        // dialog has no content view of its own.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
