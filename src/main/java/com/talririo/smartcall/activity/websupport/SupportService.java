/*
 * A bound service that returns a MainSupport binder, whose basicTypes call is passed on to every
 * SupportCallback in a static set. Clients add and remove callbacks through static methods that
 * lock that set.
 */
package com.talririo.smartcall.activity.websupport;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashSet;

/**
 * AIDL远程通信服务类。
 */
public class SupportService extends Service {

    class MainSupport extends com.hk.hiseex.MainSupport.Stub {
        @Override
        public void basicTypes(int anInt, int anotherInt, String aString) throws RemoteException {
            // Copying under the lock and iterating outside it lets a callback add or remove itself
            // safely, and the lock is not held while callbacks run.
            HashSet<SupportCallback> snapshot;
            synchronized (callbacks) {
                snapshot = new HashSet<SupportCallback>(callbacks);
            }
            if (snapshot.size()!=0){
                for (SupportCallback callback : snapshot) {
                    callback.onMessageBack(anInt, anotherInt, aString);
                }
            }
        }

    }

    //保存AIDL回调监听器，用于给外部发送数据
    public static HashSet<SupportCallback> callbacks = new HashSet<SupportCallback>();
    public static void addSupportCallBack(SupportCallback callback){
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }
    public static void removeSupportCallback(SupportCallback callback){
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but all of them forward to the same static set.
        return new MainSupport();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
