/*
 * Four-button direction pad that turns touches on its buttons into calls to a
 * RockerControllerView.OnEdgeChangeCallback. A press reports its edge flag, a release reports edge
 * 0 and the end, and a move arms a timer. If no further event arrives within 1000 ms,
 * onRockerEdgeLocked is repeated every 1000 ms until the next event on that button or a cancel.
 * Touches are ignored until setClick(true) is called. dispatchTouchEvent stops any running lock
 * when the gesture is cancelled, or released while clicks are disabled.
 */
package com.talririo.smartcall.widget;

import com.hk.garbelix.widget.view.CustomImageView;
import com.hk.garbelix.widget.view.RockerControllerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.hiseex.R;

public class CustomControllerView extends RelativeLayout {
    /**
     * Milliseconds before the first lock call and between repeated lock calls.
     */
    static final int EDGE_LOCKER_DELAY_TIME = 1000;
    private RockerControllerView.OnEdgeChangeCallback callback;

    public void setCallBack(RockerControllerView.OnEdgeChangeCallback callBack) {
        this.callback = callBack;
    }

    private CustomImageView imageViewLeft;
    private CustomImageView imageViewTop;
    private CustomImageView imageViewRight;
    private CustomImageView imageViewBottom;
    private Handler handler;
    /**
     * Defaults to false, so the pad reports nothing until setClick(true).
     */
    private boolean isCanClick;
    /**
     * True while a lock timer is armed; dispatchTouchEvent reads it to decide whether to clean up.
     */
    private boolean isLocking;
    private Context context;
    public void setClick(boolean click){
        isCanClick = click;
    }

    /**
     * Skips initView, so the buttons stay null and both changeRes methods return early.
     */
    public CustomControllerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CustomControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        removeAllViews();
        // The Handler binds to the looper of the constructing thread, and every lock runnable runs
        // there.
        handler = new Handler();
        // Inflated without a parent, so the root's layout_ attributes are ignored and addView
        // gives it RelativeLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_controlller, null);
        imageViewLeft = view.findViewById(R.id.iv_left);
        imageViewTop = view.findViewById(R.id.iv_top);
        imageViewRight = view.findViewById(R.id.iv_right);
        imageViewBottom = view.findViewById(R.id.iv_bottom);
        // edge flags: left 1, top 4, right 2, bottom 8
        setCallBackListener(imageViewLeft, 1);
        setCallBackListener(imageViewTop, 4);
        setCallBackListener(imageViewRight, 2);
        setCallBackListener(imageViewBottom, 8);
        addView(view);
    }

    public void changeRes(int leftRes, int topRes, int rightRes, int bottomRes) {
        if (null == imageViewLeft || null == imageViewTop || null == imageViewRight || null == imageViewBottom) {
            return;
        }
        imageViewLeft.setImageResource(leftRes);
        imageViewTop.setImageResource(topRes);
        imageViewRight.setImageResource(rightRes);
        imageViewBottom.setImageResource(bottomRes);
    }

    public void changeRes(Drawable leftRes, Drawable topRes, Drawable rightRes, Drawable bottomRes) {
        if (null == imageViewLeft || null == imageViewTop || null == imageViewRight || null == imageViewBottom) {
            return;
        }
        imageViewLeft.setImageDrawable(leftRes);
        imageViewTop.setImageDrawable(topRes);
        imageViewRight.setImageDrawable(rightRes);
        imageViewBottom.setImageDrawable(bottomRes);
        imageViewLeft.setScaleType(ImageView.ScaleType.CENTER);
        imageViewTop.setScaleType(ImageView.ScaleType.CENTER);
        imageViewRight.setScaleType(ImageView.ScaleType.CENTER);
        imageViewBottom.setScaleType(ImageView.ScaleType.CENTER);
    }

    private void setCallBackListener(CustomImageView imageView, final int type){
        // One runnable per button, made once, so removeCallbacks(locker) cancels only this
        // button's pending lock.
        Runnable locker = startLock(type);
        imageView.setOnTouchEventBack(clickType -> {
            if (!isCanClick) {
                return ;
            }
            // Every event cancels the pending lock first. With moves at 0 and 300 ms, the first
            // lock fires at 1300 ms and then every 1000 ms.
            handler.removeCallbacks(locker);
            isLocking = false;
            switch (clickType) {
                // Press: report this button's edge flag.
                case 0:
                    if (null != callback) {
                        callback.onRockerEdgeChanged(0f, type);
                    }
                    break;
                // Release: report edge 0, then the end of the gesture.
                case 1:
                    if (null != callback) {
                        callback.onRockerEdgeChanged(0f, 0);
                        callback.onRockerEnd();
                    }
                    break;
                case 2:
                    handler.postDelayed(locker, EDGE_LOCKER_DELAY_TIME);
                    isLocking = true;
                    break;
            }
        });
    }

    /**
     * The runnable reports the lock and then re-posts itself. Removing itself first keeps at most
     * one copy pending.
     */
    private Runnable startLock(final int type) {

        return new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRockerEdgeLocked(0, type);
                }
                handler.removeCallbacks(this);
                handler.postDelayed(this, EDGE_LOCKER_DELAY_TIME);
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        // A release with clicks enabled is already handled by the button's release case. This path
        // covers cancels, and releases that the button listener ignored because clicks were
        // disabled.
        if (isLocking && (action == MotionEvent.ACTION_CANCEL || (action == MotionEvent.ACTION_UP && !isCanClick))) {
            isLocking = false;
            // Clears every pending lock on the handler, not just one button's.
            handler.removeCallbacksAndMessages(null);
            if (callback != null) {
                callback.onRockerEnd();
            }
        }
        return handled;
    }
}
