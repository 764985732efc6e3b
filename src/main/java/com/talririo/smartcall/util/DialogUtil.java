/*
 * Builds three AlertDialogs from inflated layouts: a two-button confirmation, a progress dialog
 * driven by a countdown, and an expiry notice that can only be dismissed. Each uses R.style.Dialog
 * and sets its view with zero padding. The first two also make the window background transparent.
 * The progress dialog advances from a daemon Timer that ticks once per DIS_TIME. recLen is static,
 * so each call resets it and every open progress dialog shares it.
 */
package com.talririo.smartcall.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talririo.smartcall.utils.DecimalUtil;
import com.hk.hiseex.R;

import java.util.Timer;
import java.util.TimerTask;

public class DialogUtil {

    /**
     * Number of timer ticks, and also the divisor that turns ticks done into a percentage.
     */
    private static final int COUNT = 10 ;

    /**
     * Passed to Timer.schedule as both the first delay and the period, in milliseconds.
     */
    private static long DIS_TIME = 1000;

    /**
     * Ticks remaining; each showLoadinDialog call resets it to COUNT.
     */
    private static int recLen = COUNT ;

     /**
      * Each button dismisses the dialog first, then calls its own listener. Neither listener is
      * null-checked, so both must be non-null.
      */
     public static void showDialog(Context context, String title, String ok, View.OnClickListener listener, String local, View.OnClickListener localListener) {

         AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
         View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
         TextView tv_content = view.findViewById(R.id.tv_content);
         Button btn_local = view.findViewById(R.id.cancel);
         Button btn_ok = view.findViewById(R.id.confirm);
         tv_content.setText(title);
         btn_local.setText(local);
         btn_ok.setText(ok);
         btn_local.setOnClickListener((v) -> {
             alertDialog.dismiss();
             localListener.onClick(v);
         });
         btn_ok.setOnClickListener((v) -> {
             alertDialog.dismiss();
             listener.onClick(v);

         });


         alertDialog.setView(view, 0, 0, 0, 0);
         // Because the dialog is cancelable, the back key closes it without calling either
         // listener.
         alertDialog.setCancelable(true);
         alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
         alertDialog.show();
    }


    /**
     * Returns the shown dialog so the caller can close it. The confirm button only dismisses the
     * dialog and cancels the timer.
     */
    public static AlertDialog showLoadinDialog(Activity context, String title, String ok, View.OnClickListener listener, String content) {
        // A daemon timer does not keep the JVM alive. It stops on dismiss or after the last tick.
        Timer timer = new Timer(true);
        recLen = COUNT;
        AlertDialog  alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(content);
        ProgressBar bar =view.findViewById(R.id.progress_bar_h);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_ok = view.findViewById(R.id.confirm);
        tv_content.setText(title);
        btn_ok.setText(ok);
        btn_ok.setOnClickListener((v) -> {
            alertDialog.dismiss();
            if (timer!=null){timer.cancel();timer.cancel();}
        });
        
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Cancelling in the dismiss listener covers every way the dialog can close, so the task
        // stops updating views of a closed dialog.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer!=null){timer.cancel();timer.cancel();}
            }
        });

        // Runs on the timer's thread, so view changes are posted with runOnUiThread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                recLen--;
                context.runOnUiThread(() -> {
                    bar.setProgress(COUNT - recLen);
                    // With COUNT 10, after the third tick recLen is 7, so the bar is set to 3 and
                    // the title percentage is divideOther(3, 10) times 100.
                    tv_title.setText(String.format("正在格式化(%s", DecimalUtil.divideOther((COUNT - recLen), COUNT)*100) + "%)");
                 });
                // Cancels once recLen falls below 2. With COUNT 10 that happens on the ninth tick,
                // so the bar tops out at 9.
                if (recLen < 2) {timer.cancel();}
                }
        };
        // The first tick comes one DIS_TIME after the call, then one follows every DIS_TIME.
        timer.schedule(timerTask, DIS_TIME, DIS_TIME);
        alertDialog.show();
        return alertDialog ;
    }


    /**
     * The close icon and the cancel button both only dismiss the dialog. It stays cancelable by
     * default, so the back key also closes it.
     */
    public static AlertDialog showExpireDialog(Context context) {

        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_expire, null);
        view.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener((v) -> {
            alertDialog.dismiss();
        });

        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.show();
        return alertDialog;
    }

}
