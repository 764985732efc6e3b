/*
 * Backs a data-bound title bar: the public observable fields hold the title text, visibility
 * flags, colours and image resource ids, and the click methods forward taps to listeners
 * registered through the setters. Listeners are optional. Each click method does nothing when its
 * listener is missing, except back, which may still finish the held activity. The activity passed
 * in is used both for hiding the keyboard and for finishing.
 */
package com.hk.garbelix.widget.titlebar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.hk.garbelix.util.KeyBoardUtil;

public class TitleBar extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>();


    private LeftImageViewListener leftImageViewListener;
    private RightImageViewListener rightImageViewListener;
    private LeftTextViewListener leftTextViewListener;
    private RightTexteViewListener rightTextViewListener;
    private AppCompatActivity activity;


    /**
     * ObservableBoolean and ObservableInt start at false and 0, so every part of the bar starts
     * hidden and without an image or colour until it is set.
     */
    public ObservableBoolean rightImageVisible = new ObservableBoolean();
    public ObservableBoolean leftImageVisible = new ObservableBoolean();
    public ObservableBoolean leftTextVisible = new ObservableBoolean();
    public ObservableBoolean rightTextVisible = new ObservableBoolean();
    public ObservableBoolean bottomLineVisible = new ObservableBoolean();

    public ObservableField<String> leftTextString = new ObservableField<>();
    public ObservableField<String> rightTextString = new ObservableField<>();
    public ObservableBoolean rightTextEnable = new ObservableBoolean();
    public ObservableBoolean isFinishActivity = new ObservableBoolean();

    public ObservableInt leftImageResId = new ObservableInt();
    public ObservableInt rightImageResId = new ObservableInt();

    public ObservableInt backgroundColor = new ObservableInt();
    public ObservableInt leftTextColor = new ObservableInt();
    public ObservableInt rightTextColor = new ObservableInt();
    public TitleBar(AppCompatActivity activity) {
        this.activity = activity;
        // Defaults to true, so back() closes the activity unless a caller sets isFinishActivity to
        // false.
        isFinishActivity.set(true);
    }

    public void back() {
        // Once the activity is null or finishing, the tap is ignored, so neither the listener nor
        // the finish runs.
        if(activity==null || activity.isFinishing())return;
        if (leftImageViewListener != null) {
            KeyBoardUtil.hideKeyBoard(activity);
            leftImageViewListener.onLeftImageClick();
        }
        // The finish does not depend on the listener: with isFinishActivity true, the activity
        // closes after onLeftImageClick returns. A listener that must keep the screen open has to
        // clear the flag.
        if(isFinishActivity.get()) {
            activity.supportFinishAfterTransition();
        }
    }

    public void leftTextView() {
        if (leftTextViewListener != null) {
            KeyBoardUtil.hideKeyBoard(activity);
            leftTextViewListener.onLeftTextClick();
        }
    }

    public void rightTextView() {
        if (rightTextViewListener != null) {
            KeyBoardUtil.hideKeyBoard(activity);
            rightTextViewListener.onRightTextClick();
        }
    }


    public void setOnLeftImageViewListener(LeftImageViewListener leftImageViewListener) {
        this.leftImageViewListener = leftImageViewListener;
    }

    public void setOnLeftTextViewListener(LeftTextViewListener leftTextViewListener) {
        this.leftTextViewListener = leftTextViewListener;
    }

    public void setOnRightTexteViewListener(RightTexteViewListener rightTextViewListener) {
        this.rightTextViewListener = rightTextViewListener;
    }

    public interface LeftImageViewListener {
        void onLeftImageClick();
    }

    public interface LeftTextViewListener {
        void onLeftTextClick();
    }

    public interface RightTexteViewListener {
        void onRightTextClick();
    }

    public void setOnRightImageViewListener(RightImageViewListener rightImageViewListener) {
        this.rightImageViewListener = rightImageViewListener;
    }

    public interface RightImageViewListener {
        void onRightImageClick();
    }

    public void rightImageView() {
        // Unlike the other click methods, this one leaves the keyboard as it is.
        if (rightImageViewListener != null) {
            rightImageViewListener.onRightImageClick();
        }
    }

}
