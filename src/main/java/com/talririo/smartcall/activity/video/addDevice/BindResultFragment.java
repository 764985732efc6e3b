/*
 * Builds the result page in code as one vertical column: the connecting picture and the state
 * picture, each a 120 dp square, then the state text, the tip, the FAQ link and the complete
 * button. Only the connecting picture and the state text start visible. The screen running the
 * binding fills and reveals the rest through the public setters, which write straight to the view
 * fields. Those fields are set only in onCreateView, so the setters need the view to have been
 * built first. The button's click goes through onCompleteClick, which a subclass can override.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The page of a binding's outcome: the connecting picture while it runs, then the result's picture and words, a
 * tip and the FAQ link on failure, and the button that ends it (complete).
 */
public class BindResultFragment extends Fragment {
    protected AnimationDrawable mConnAni;
    protected ImageView connView;
    protected ImageView stateView;
    protected TextView stateText;
    protected TextView tvTips;
    protected TextView tvFaq;
    protected Button completeBtn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 120 dp to pixels by the screen density, e.g. 120 × 2.0 = 240 px at density 2;
        // the cast drops any fraction.
        int side = (int) (120 * getResources().getDisplayMetrics().density);
        connView = new ImageView(getContext());
        stateView = new ImageView(getContext());
        stateText = new TextView(getContext());
        tvTips = new TextView(getContext());
        tvFaq = new TextView(getContext());
        completeBtn = new Button(getContext());
        root.addView(connView, new LinearLayout.LayoutParams(side, side));
        root.addView(stateView, new LinearLayout.LayoutParams(side, side));
        root.addView(stateText);
        root.addView(tvTips);
        root.addView(tvFaq);
        root.addView(completeBtn);
        // Of the hidden views, setConnStateViewResours is how this class shows the state picture,
        // and setCompleteBtnVisiblty the button.
        stateView.setVisibility(View.GONE);
        completeBtn.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvFaq.setVisibility(View.GONE);
        // The animation is created empty, with no frames. stopAnimation always acts on this
        // object, even after setConnViewResourse has replaced the view's image.
        mConnAni = new AnimationDrawable();
        connView.setImageDrawable(mConnAni);
        completeBtn.setOnClickListener(v -> onCompleteClick());
        return root;
    }

    /** The complete button: ends the page's activity. */
    protected void onCompleteClick() {
        if (getActivity() != null) getActivity().finish();
    }

    public void setStateTextViewText(int text) {
        stateText.setText(text);
    }

    public void setCompleteBtnVisiblty(int visibility) {
        completeBtn.setVisibility(visibility);
    }

    public void setCompleteBtnText(int text) {
        completeBtn.setText(text);
    }

    public void stopAnimation() {
        // Stops only a running animation, so calling it twice, or before any start, does nothing.
        if (mConnAni.isRunning()) mConnAni.stop();
    }

    public void setConnViewResourse(int drawable) {
        connView.setImageResource(drawable);
    }

    public void setConnViewVisiblty(int visibility) {
        connView.setVisibility(visibility);
    }

    public void setConnStateViewResours(int drawable) {
        // Unlike the other setters, this one also makes the state picture visible, so a single
        // call both shows it and fills it.
        stateView.setVisibility(View.VISIBLE);
        stateView.setImageResource(drawable);
    }

    /**
     * Both overloads write the failure words into the same state text as setStateTextViewText:
     * this one takes a string resource id, the other ready text.
     */
    public void setBindFailState(int text) {
        stateText.setText(text);
    }

    public void setBindFailState(String text) {
        stateText.setText(text);
    }
}
