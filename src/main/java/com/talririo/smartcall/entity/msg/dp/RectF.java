/*
 * A float rectangle that the msgpack library encodes as a four-element array and Android can pass
 * in a Parcel. Both forms keep the order left, top, right, bottom.
 */
package com.talririo.smartcall.entity.msg.dp;

import android.os.Parcel;
import android.os.Parcelable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

/** A part of the picture as fractions of its width and height (DP 519, the detection area). */
@Message
public class RectF implements Parcelable {
    @Index(0)
    public float left;
    @Index(1)
    public float top;
    @Index(2)
    public float right;
    @Index(3)
    public float bottom;

    public RectF() {
    }

    /**
     * Reads the floats in the exact order writeToParcel writes them; changing one order without
     * the other swaps edges.
     */
    protected RectF(Parcel in) {
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
    }

    /**
     * Android looks up this static CREATOR field to rebuild RectF objects and arrays from a
     * Parcel.
     */
    public static final Creator<RectF> CREATOR = new Creator<RectF>() {
        @Override
        public RectF createFromParcel(Parcel source) {
            return new RectF(source);
        }

        @Override
        public RectF[] newArray(int size) {
            return new RectF[size];
        }
    };
}
