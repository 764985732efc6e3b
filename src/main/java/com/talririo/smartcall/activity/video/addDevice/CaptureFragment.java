package com.talririo.smartcall.activity.video.addDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hk.hiseex.R;
import com.talririo.smartcall.bind.AContext;

/** Adding a 4G camera: the code on its label (its MAC), scanned or typed by hand (callBack opens the typing page). */
public class CaptureFragment extends Fragment {
    private ClickCallBack clickCallBack;
    private AContext aContext;

    public interface ClickCallBack {
        /** Type the code by hand. */
        void callBack();

        /** The code was read from the label. */
        void scanCallBack(String mac);
    }

    public static CaptureFragment getInstance() {
        return new CaptureFragment();
    }

    public void setAContext(AContext aContext) {
        this.aContext = aContext;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(getContext());
        code.setId(R.id.et_input);
        Button scanned = new Button(getContext());
        scanned.setId(R.id.btn_next);
        scanned.setText(R.string.NEXT);
        scanned.setOnClickListener(v -> {
            if (clickCallBack != null && code.length() > 0) clickCallBack.scanCallBack(code.getText().toString().trim());
        });
        Button byHand = new Button(getContext());
        byHand.setText(R.string.connect_by_hand);
        byHand.setOnClickListener(v -> {
            if (clickCallBack != null) clickCallBack.callBack();
        });
        root.addView(code);
        root.addView(scanned);
        root.addView(byHand);
        return root;
    }
}
