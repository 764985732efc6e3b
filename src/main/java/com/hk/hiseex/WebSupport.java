package com.hk.hiseex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What SmartCall's service (MyService) gives the web pages once bound: the web server's address, whether the
 * account has devices, and a request it sends for them. The app binds it in its own process.
 */
public interface WebSupport extends IInterface {
    String DESCRIPTOR = "com.hk.hiseex.WebSupport";

    String getFinalAddress() throws RemoteException;

    boolean hasDevice() throws RemoteException;

    void setRequestByMain(int request) throws RemoteException;

    abstract class Stub extends Binder implements WebSupport {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's interface from the binder it returned. */
        public static WebSupport asInterface(IBinder binder) {
            return binder == null ? null : (WebSupport) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
