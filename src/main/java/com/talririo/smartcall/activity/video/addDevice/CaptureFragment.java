/*
 * Builds the scan page in code: a tip, the HMS scan view taking the remaining height, and a link
 * for typing the code below it. A code the scanner reads is trimmed and handed to
 * clickCallBack.scanCallBack, and the link calls clickCallBack.callBack; with no callback set,
 * both do nothing. The scan view is made in onCreateView and runs only as the fragment forwards
 * its lifecycle to it through onResume, onPause and onDestroyView.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hk.hiseex.R;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.talririo.smartcall.bind.AContext;

/**
 * Adding a 4G camera: the phone's camera scans the code on its label (its pairing code, the MAC), or the user types it
 * (callBack opens the typing page).
 */
public class CaptureFragment extends Fragment {
    private ClickCallBack clickCallBack;
    private AContext aContext;
    private RemoteView scanner;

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
        TextView tip = new TextView(getContext());
        tip.setText(R.string.scan_pairing_code);
        // The scanner looks only for QR codes. It is built on the host activity, and
        // requireActivity throws if the fragment is not attached.
        scanner = new RemoteView.Builder().setContext(requireActivity()).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        scanner.setOnResultCallback(result -> {
            // Only the first result is passed on, with surrounding whitespace trimmed; an empty
            // result array is ignored.
            if (clickCallBack != null && result.length > 0) clickCallBack.scanCallBack(result[0].getOriginalValue().trim());
        });
        // The scan view gets onCreate with the saved state before it is added to the layout and
        // later resumed.
        scanner.onCreate(savedInstanceState);
        TextView byHand = new TextView(getContext());
        byHand.setId(R.id.tv_input_code);
        // A minimum height of 48 dp in pixels, e.g. 96 px at density 2, keeps the link easy to
        // tap.
        byHand.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        byHand.setGravity(android.view.Gravity.CENTER);
        byHand.setText(R.string.type_pairing_code);
        byHand.setOnClickListener(v -> {
            if (clickCallBack != null) clickCallBack.callBack();
        });
        root.addView(tip);
        // A height of 0 with weight 1 makes the scan view take whatever height the tip and the
        // link leave.
        root.addView(scanner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(byHand);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.onResume();
    }

    @Override
    public void onPause() {
        // The scanner pauses before the fragment does, the reverse of onResume's order.
        scanner.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The scanner is destroyed with the view, since each onCreateView builds a new one.
        scanner.onDestroy();
        super.onDestroyView();
    }
}
