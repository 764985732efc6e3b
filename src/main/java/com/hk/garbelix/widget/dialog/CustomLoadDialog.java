/*
 * Progress dialog that advances on a countdown. Construction inflates the layout, starts a Timer
 * that ticks once a second and shows the dialog at once. Each tick lowers recLen and posts a
 * progress and title update to the Activity's UI thread, and suc() jumps to full progress. The
 * timer is cancelled by the button, by any dismissal, by suc(), or by the task itself near the end
 * of the countdown.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.DecimalUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CustomLoadDialog extends Dialog {
    private String title, rightStr, msg;
    private View.OnClickListener rightListener;
    private TextView tvTitle;
    private ProgressBar progressBar;
    private View btnView;
    /**
     * Total number of steps; the bar shows COUNT - recLen.
     */
    private static final int COUNT = 10;
    private int recLen = 10;//倒计时10秒
    private Timer timer;
    /**
     * Delay before the first tick and period between ticks, in milliseconds.
     */
    private long DIS_TIME = 1000;
    private Activity activity;

    public CustomLoadDialog(Context context, String msg, String rightStr,
                            View.OnClickListener rightListener, String title, Activity activity) {
        super(context, R.style.func_custom_dialog);
        this.title = title;
        this.rightStr = rightStr;
        this.msg = msg;
        this.rightListener = rightListener;
        // Runs on a daemon timer thread, so it does not keep the process alive.
        timer = new Timer(true);
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        initView(view);
    }

    public void showBtn(boolean isShow) {
        btnView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void initView(View view) {
        recLen = 10;
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        progressBar = view.findViewById(R.id.progress_bar_h);
        btnView = view.findViewById(R.id.ll_btn);
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button leftButton = view.findViewById(R.id.confirm);
        tvContent.setText(msg);
        leftButton.setText(rightStr);
        setCanceledOnTouchOutside(false);
        // Dismissing first also fires the dismiss listener, which cancels the timer. The extra
        // cancel has no further effect, since Timer.cancel may be called repeatedly. The caller's
        // listener runs last.
        leftButton.setOnClickListener(v -> {
            this.dismiss();
            if (timer != null) {
                timer.cancel();
            }
            if (rightListener != null) {
                rightListener.onClick(v);
            }
        });
        this.setContentView(view);
        this.setCancelable(true);
        this.setOnDismissListener(dialog -> {
            if (timer != null) {
                timer.cancel();
            }
        });
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread. recLen goes 9, 8, and so on over successive ticks,
                // giving progress 1, 2, and so on out of 10.
                recLen = recLen - 1;
                activity.runOnUiThread(() -> {
                    progressBar.setProgress(COUNT - recLen);
                    tvTitle.setText(String.format(getContext().getString(R.string.FORMAT_DATA_NOW_NEW), DecimalUtil.divideOther(COUNT - recLen, COUNT) * 100) + "%)");
                });
                // After the ninth tick recLen is 1 and the timer stops, so progress rests at 9 of
                // 10 until suc() sets it to 10.
                if (recLen < 2) {
                    timer.cancel();
                }
            }
        }, DIS_TIME, DIS_TIME);
        // The dialog is shown from the constructor, so creating an instance is enough to display
        // it.
        this.show();
    }

    public void suc() {
        // Returns early if the views were never bound.
        if (progressBar == null || tvTitle == null) {
            return;
        }

        progressBar.setProgress(COUNT);
        tvTitle.setText(String.format(getContext().getString(R.string.FORMAT_DATA_NOW_NEW), "100.0") + "%)");
        if (timer != null) {
            timer.cancel();
        }
    }
}
