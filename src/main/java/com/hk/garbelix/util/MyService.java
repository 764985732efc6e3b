/*
 * Keeps a socket connection alive in the background. onCreate connects on a new thread. A
 * main-looper task then runs every 30 seconds: it sends a heartbeat while connected, or starts a
 * new connect thread, which reschedules the task once its connect returns.
 */
package com.hk.garbelix.util;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class MyService extends Service {

    private Handler handler = new Handler();
    private static long DELAY_TIME = 1000 * 30;
    /**
     * Volatile because the connect thread reads it after onDestroy sets it; it stops a late
     * connect from rescheduling the heartbeat.
     */
    private volatile boolean destroyed = false;
    @Override
    public void onCreate() {
        super.onCreate();
        new InitScoketThread().start();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public class InitScoketThread extends Thread{

        @Override
        public void run() {
            super.run();
            SocketUtil.getInstance().connect();
            if (!destroyed) {
                handler.postDelayed(runnable, DELAY_TIME);
            }
        }
    }

    // 已连接时定时发送心跳，断开时重新连接
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (SocketUtil.isConnect){
                SocketUtil.getInstance().sendMsg(BeanUtil.getHeartBean());
                handler.postDelayed(this, DELAY_TIME);
            }else {
                new InitScoketThread().start();
            }
        }
    };

}
