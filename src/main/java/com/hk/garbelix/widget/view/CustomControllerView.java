/*
 * Four-way direction pad that inflates a layout with left, top, right and bottom CustomImageView
 * arrows and turns their touch codes into OnEdgeChangeCallback reports. Each arrow carries a fixed
 * code (left 7, top 1, right 3, bottom 5) that is passed as the int argument, and the float
 * argument is 0 in every call. A press reports an edge change and a release reports the end. A
 * move arms a per-arrow Runnable on the shared Handler, which reports the locked edge after 1000
 * ms and then repeats every 1000 ms until the next touch code or the end of the gesture cancels
 * it. Nothing is reported until setClick(true), because isCanClick starts false.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hk.garbelix.R;

public class CustomControllerView extends RelativeLayout {

    private CustomImageView imageViewLeft;
    private CustomImageView imageViewTop;
    private CustomImageView imageViewRight;
    private CustomImageView imageViewBottom;
    private RelativeLayout reContent;
    private Context context;
    private Handler handler;

    public void setCallBack(OnEdgeChangeCallback callBack) {
        this.callBack = callBack;
    }

    private OnEdgeChangeCallback callBack;
    private boolean isCanClick;
    /**
     * True while a repeat Runnable may be pending; dispatchTouchEvent uses it to decide whether
     * the end of the gesture still has to be reported.
     */
    private boolean isLocking;

    public void setClick(boolean canClick) {
        isCanClick = canClick;
    }

    /**
     * Milliseconds, used both as the first delay after a move and as the repeat period.
     */
    static final int EDGE_LOCKER_DELAY_TIME = 1000;

    public CustomControllerView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public CustomControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }

    private void initView() {
        removeAllViews();
        // Bound to the looper of the thread that builds the view, so the repeat Runnables run on
        // that thread.
        handler = new Handler();
        View view = LayoutInflater.from(context).inflate(R.layout.view_controlller, null);
        imageViewLeft = view.findViewById(R.id.iv_left);
        imageViewTop = view.findViewById(R.id.iv_top);
        imageViewRight = view.findViewById(R.id.iv_right);
        imageViewBottom = view.findViewById(R.id.iv_bottom);
        reContent = view.findViewById(R.id.re_content);
        setCallBackListener(imageViewLeft, 7);
        setCallBackListener(imageViewTop, 1);
        setCallBackListener(imageViewRight, 3);
        setCallBackListener(imageViewBottom, 5);
        addView(view);
    }

    public void changeRes(int leftRes, int topRes, int rightRes, int bottomRes) {
        // Applies nothing unless all four arrows exist, which is only the case after initView has
        // run.
        if (imageViewLeft != null && imageViewTop != null && imageViewRight != null && imageViewBottom != null) {
            imageViewLeft.setImageResource(leftRes);
            imageViewTop.setImageResource(topRes);
            imageViewRight.setImageResource(rightRes);
            imageViewBottom.setImageResource(bottomRes);
        }
    }

    public void changeRes(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (imageViewLeft != null && imageViewTop != null && imageViewRight != null && imageViewBottom != null) {
            imageViewLeft.setImageDrawable(left);
            imageViewTop.setImageDrawable(top);
            imageViewRight.setImageDrawable(right);
            imageViewBottom.setImageDrawable(bottom);
            // CENTER draws each drawable at its own size without scaling; the resource variant
            // above leaves the current scale type unchanged.
            imageViewLeft.setScaleType(ImageView.ScaleType.CENTER);
            imageViewTop.setScaleType(ImageView.ScaleType.CENTER);
            imageViewRight.setScaleType(ImageView.ScaleType.CENTER);
            imageViewBottom.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    private void setCallBackListener(CustomImageView imageView, int typ) {
        // Each arrow gets one Runnable, built once, so removeCallbacks cancels exactly that
        // arrow's repeat.
        Runnable runnable = startLock(typ);
        imageView.setOnTouchEventBack(type -> {
            // Every touch code first cancels the pending repeat, so a stream of MOVE codes keeps
            // pushing the first locked report back; it fires only after MOVE codes stop for 1000
            // ms.
            if (isCanClick) {
                handler.removeCallbacks(runnable);
                isLocking = false;
                switch (type) {
                    case 0:
                        if (callBack != null) {
                            callBack.onRockerEdgeChanged(0, typ);
                        }
                        break;
                    //UP 停止
                    case 1:
                        if (callBack != null) {
                            callBack.onRockerEnd();
                        }
                        break;
                    // 移动时延迟后开始重复上报锁定方向
                    case 2:
                        // Example: if the last MOVE arrives at t=0, onRockerEdgeLocked runs at
                        // 1000, 2000 and 3000 ms and so on, until a later code or
                        // dispatchTouchEvent clears it.
                        handler.postDelayed(runnable, EDGE_LOCKER_DELAY_TIME);
                        isLocking = true;
                        break;
                }
            }
        });
    }

    private Runnable startLock(int typ) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onRockerEdgeLocked(0, typ);
                }
                // Removing itself before reposting keeps at most one copy queued per arrow.
                handler.removeCallbacks(this);
                handler.postDelayed(this, EDGE_LOCKER_DELAY_TIME);
            }
        };
        return runnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        // This runs after the children have seen the event. When clicks are disabled the arrow
        // callback ignores UP, so this branch is what stops a repeat in that case; CustomImageView
        // never turns CANCEL into a code, so CANCEL is handled here in both modes.
        if (isLocking && (action == MotionEvent.ACTION_CANCEL || (action == MotionEvent.ACTION_UP && !isCanClick))) {
            isLocking = false;
            // Clears every arrow's Runnable at once, since this Handler carries nothing else.
            handler.removeCallbacksAndMessages(null);
            if (callBack != null) {
                callBack.onRockerEnd();
            }
        }
        return handled;
    }

    public void setBackImg(int res) {
        if (reContent != null) {
            reContent.setBackgroundResource(res);

        }

    }

    public interface OnEdgeChangeCallback {
        /**
         * 判断摇杆运动状态
         */
        void onRockerEdgeChanged(float direction, int isX);

        /**
         * 按住 摇杆运动状态
         */
        void onRockerEdgeLocked(float direction, int isX);

        /**
         * 手指离开View的监听
         */
        void onRockerEnd();
    }

}
