/*
 * Turns raw sensor angles from OrientationEventListener into one of four screen orientation
 * constants and passes changes on to the registered OrientationListener callbacks. One shared
 * instance is kept. onOrientationChanged filters readings by the auto-rotate setting, unknown
 * angles and a one-second throttle, then classifies the angle. It notifies the list only when the
 * class differs from mOrientation, and removeCallback turns the sensor off once the list is empty.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import java.util.ArrayList;

public class OrientationUtil extends OrientationEventListener {

    private final long changeInterval = 1000;//重力感应变化时间间隔1000ms
    private long lastChangeTime = 0;//上一次重力感应变化时间
    private static long time;

    //代表当前方向的竖着的，倒着的，横着得锁定方向
    private int mOrientation = -1;//mOrientation=1 竖着  mOrientation=9 倒着 mOrientation=8 反向横着 mOrientation =0  横着  没监听到 为-1

    private ArrayList<OrientationListener> list;//手机方向监听列表
    private boolean followSystem;
    private Context ctx;
    private static OrientationUtil instance;

    /**
     * The first call fixes ctx and followSystem; later calls return that instance and ignore their
     * arguments, and the overloads without a flag pass followSystem as true.
     */
    public static OrientationUtil getInstance(Context ctx,boolean followSystem) {
        if (instance == null) {
            instance = new OrientationUtil(ctx,followSystem);
        }
        return instance;
    }

    /** SmartCall: the one instance, on the application's context. */
    public static OrientationUtil getInstance() {
        return getInstance(com.talririo.smartcall.utils.ContextUtils.getContext());
    }

    public static OrientationUtil getInstance(Context ctx){
        return getInstance(ctx,true);
    }

    private OrientationUtil(Context ctx,boolean followSystem) {
        super(ctx);
        this.ctx=ctx;
        this.followSystem=followSystem;
        list = new ArrayList<>();
    }
    public synchronized void addCallback(OrientationListener l) {
        if (l != null && !list.contains(l)) {
            list.add(l);
        }
    }

    public synchronized void removeCallback(OrientationListener l) {
        list.remove(l);
        if (list.size() == 0)
            OrientationUtil.this.disable();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // With followSystem set, readings are dropped while the system auto-rotate setting is off;
        // 0 is also the value used when the setting is missing.
        if (followSystem && (android.provider.Settings.System.getInt(ctx.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0))
        {
            return;
        }
        if (orientation == ORIENTATION_UNKNOWN)
            return;

        time = System.currentTimeMillis();
        // The first reading only starts the clock and returns, since its gap is 0. After that a
        // reading is used only if at least 1000 ms have passed since the last used one, and
        // earlier readings are discarded, not queued. Example: readings at 0, 400 and 1100 ms use
        // only the 1100 ms one.
        if (lastChangeTime == 0) {
            lastChangeTime = time;
        }
        if ((time - lastChangeTime) < changeInterval) {
            return;
        }
        lastChangeTime = time;

        int newOrientation = mOrientation;
        int lastOrientation = mOrientation;
        // Angles 0–45 and 316–359 map to portrait, 46–135 to reverse landscape, 136–225 to reverse
        // portrait and 226–315 to landscape; for example, 100 gives reverse landscape and 300
        // gives landscape.
        if (orientation <= 45 && orientation >= 0 || orientation>315){
            newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }else if ((orientation <= 225)){
            if (orientation > 45 && orientation <= 135){
                newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;//反向横着的
            }else if (orientation > 135) {
                newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;//倒着的
            }
        }else {
            newOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//横着的
        }

        // mOrientation starts at -1, so the first classified reading always notifies.
        if (newOrientation != lastOrientation) {
            for (OrientationListener l : list) {
                l.onOrientationChanged(newOrientation);
            }
        }

        mOrientation = newOrientation;
    }

}
