/*
 * Binder interface with one call, basicTypes; the Stub base is what a service extends and returns
 * when bound.
 */
package com.hk.hiseex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** What SmartCall's SupportService gives its clients once bound: a message to hand to every listener. */
public interface MainSupport extends IInterface {
    String DESCRIPTOR = "com.hk.hiseex.MainSupport";

    void basicTypes(int anInt, int anotherInt, String aString) throws RemoteException;

    abstract class Stub extends Binder implements MainSupport {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder; otherwise queryLocalInterface yields the object only when the
         * binder lives in this process, and null when it does not.
         */
        public static MainSupport asInterface(IBinder binder) {
            return binder == null ? null : (MainSupport) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
