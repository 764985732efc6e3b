/*
 * Shows a small loading dialog with an optional message line. Touching outside does not close it.
 * setText may be called before or after the view exists. The message is stored in showMsg and
 * applied by onCreateView, or written straight into the TextView once that has been inflated.
 * onStart then sizes the window to its content and lightly dims the screen behind it.
 */
package com.talririo.smartcall.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.hk.hiseex.R;

public class LoadingDialog extends DialogFragment {
    /**
     * Holds the message across the view lifecycle, so a setText call made before onCreateView is
     * not lost.
     */
    private String showMsg;
    private TextView text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loading_Dialog);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.loading_dialog, null);
        text = (TextView) view.findViewById(R.id.tv_dialog_content);
        // A null or empty message hides the label completely instead of leaving a blank line.
        text.setVisibility(TextUtils.isEmpty(showMsg) ? View.GONE : View.VISIBLE);
        text.setText(showMsg);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(null!=dialog){
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // Done in onStart, when the dialog and its window exist. The window wraps its content,
            // and the 0.2 dim shades what lies behind it only slightly.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.2f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
    }

    public void setText(String text) {
        this.showMsg=text;
        // Before onCreateView the label is null, so only showMsg changes and the view picks it up
        // when it is built.
        if(null!=this.text) {
            this.text.setText(text);
            this.text.setVisibility(TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Dismissal is attempted only while the fragment still has a FragmentManager. Otherwise
        // the call does nothing.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }
}
