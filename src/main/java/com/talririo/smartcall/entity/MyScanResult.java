/*
 * Wraps an Android ScanResult so it can travel between screens as a Parcelable. The wrapped object
 * is written and read as a nested parcelable, which works because ScanResult is itself Parcelable.
 */
package com.talririo.smartcall.entity;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

/** A Wi-Fi network the phone found while adding a device (a device's hotspot), passed between the screens. */
public class MyScanResult implements Parcelable {
    public ScanResult scanResult;

    public MyScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    protected MyScanResult(Parcel in) {
        // ScanResult's class loader lets the parcel find its creator. A null scanResult written
        // below reads back as null.
        scanResult = in.readParcelable(ScanResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(scanResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyScanResult> CREATOR = new Creator<MyScanResult>() {
        @Override
        public MyScanResult createFromParcel(Parcel in) {
            return new MyScanResult(in);
        }

        @Override
        public MyScanResult[] newArray(int size) {
            return new MyScanResult[size];
        }
    };
}
