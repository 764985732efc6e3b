/*
 * Shows messages in one shared custom Toast whose layout root is a TextView, with the static
 * fields toast and tv holding the current instance and its text view. initToast creates both only
 * when toast is null. showToast cancels and rebuilds the toast on the main thread, switching to it
 * through RxJava when called from another thread, while the success and fail variants reuse
 * whatever toast exists. showOrdinaryToast uses a separate system toast that cancelToast does not
 * touch.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.garbelix.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtil {
    private static Toast toast;
    private static TextView tv;


    private static void initToast(Context context){
        if(toast == null){
            // Inflating with the application context keeps the static fields from holding an
            // Activity; the cast requires the root of R.layout.toast_text to be a TextView.
            View view = View.inflate(context.getApplicationContext(), R.layout.toast_text, null);
            tv=(TextView)view;
            toast = new Toast(context.getApplicationContext());
            toast.setView(view);
        }
    }

    public static void showToast(Context context, String msg) {
        // Duration 0 equals Toast.LENGTH_SHORT.
        showToast(context, msg, Gravity.CENTER, 0);
    }


    public static void showToast(Context context, String msg, int gravity) {
        // The value 2000 goes straight to setDuration.
        showToast(context, msg, gravity, 2000);
    }

    public static void showToast(final Context context, final String msg, final int gravity, final int duration) {
        // Comparing loopers detects the main thread; from any other thread the same steps run
        // after observeOn delivers msg on the main thread.
        if(Looper.getMainLooper()==Looper.myLooper()){
            try {
                if (toast != null) {
                    // Cancelling and clearing toast forces initToast to build a fresh Toast, so a
                    // new message replaces one still on screen.
                    toast.cancel();
                    toast = null;
                }
                initToast(context);
                toast.setGravity(gravity,0,0);
                toast.setDuration(duration);
                tv.setText(msg);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            Observable.just(msg).observeOn(AndroidSchedulers.mainThread()).subscribe(text -> {
                try {
                    if (toast != null) {
                        toast.cancel();
                        toast = null;
                    }
                    initToast(context);
                    toast.setGravity(gravity,0,0);
                    toast.setDuration(duration);
                    tv.setText(msg);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public static void showSuccessToast(final Context context, final String msg) {
        try {
            // No thread check and no cancel here: the existing toast is reused with the new text,
            // or created if none exists.
            initToast(context);
            tv.setText(msg);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showFailToast(final  Context context, final String msg) {
        try {
            initToast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            tv.setText(msg);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void showOrdinaryToast(Context context,String str){
        Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
    }

    public static void cancelToast() {
        if (toast != null) {
            // The reference is kept, so showSuccessToast and showFailToast reuse the cancelled
            // instance, while showToast replaces it.
            toast.cancel();
        }
    }

    /** Prepares the toast view ahead of the first toast. */
    public static void init(Context context) {
        initToast(context);
    }
}
