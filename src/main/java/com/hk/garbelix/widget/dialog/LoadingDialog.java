/*
 * DialogFragment showing a frameless loading box with an optional message. A message passed to
 * setText is stored in showMsg. It is applied at once if the view exists, or later when
 * onCreateView inflates it. onStart then sizes the window to its content, dims the background to
 * 0.2 and blocks outside touches.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.hk.garbelix.R;

public class LoadingDialog extends DialogFragment {

    private TextView text;
    //等待框显示的文字信息
    private String showMsg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style is set in onCreate so it is in place before the fragment creates its dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.loading_Dialog);
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.loading_dialog, null);
        text = view.findViewById(R.id.tv_dialog_content);
        // An empty or null message hides the text view instead of showing a blank line.
        text.setVisibility(TextUtils.isEmpty(showMsg)?View.GONE:View.VISIBLE);
        text.setText(showMsg);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment has no dialog, and the window setup is skipped
        // then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            final Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams windowParams = window.getAttributes();
            // FLAG_DIM_BEHIND must be set for dimAmount to take effect; 0.2 gives a light dim.
            windowParams.dimAmount = 0.2f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
    }

    /**
     * Can be called before the view exists; the stored showMsg is then applied in onCreateView.
     */
    public void setText(String text){
        this.showMsg = text;
        if(this.text!=null){
            this.text.setText(text);
            this.text.setVisibility(TextUtils.isEmpty(showMsg)?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        super.showNow(manager, tag);
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Dismisses only while the fragment has a FragmentManager; otherwise the call is ignored.
        if(getFragmentManager() != null){
            super.dismissAllowingStateLoss();
        }
    }
}
