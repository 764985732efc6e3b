/*
 * Holds an on/off flag and a list of RectF regions. It is serialised two ways: msgpack uses the
 * @Index order, and Android Parcel uses writeToParcel, whose byte-then-list order the Parcel
 * constructor reads back in the same sequence.
 */
package com.talririo.smartcall.entity.msg.dp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

@Message
public class DetectionArea implements Parcelable {

	@Override
	public String toString() {
		return "DetectionArea{" +
				"enable=" + enable +
				", list=" + list +
				'}';
	}

	@Index(0)
	public boolean enable;
	@Index(1)
	public List<RectF> list;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flag travels as a single byte, 1 or 0, and the reader treats any non-zero byte as
		// true.
		dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
		dest.writeTypedList(this.list);
	}

	public DetectionArea() {
	}

	public DetectionArea(boolean enable, RectF rectF) {
		this.enable = enable;
		list = new ArrayList<>();
		list.add(rectF);
	}

	/**
	 * Copies the given regions into a new ArrayList, so later changes to the caller's list do not
	 * reach this object; a null argument throws from addAll.
	 */
	public DetectionArea(boolean enable, List<RectF> rectFS) {
		this.enable = enable;
		list = new ArrayList<>();
		list.addAll(rectFS);
	}

	protected DetectionArea(Parcel in) {
		this.enable = in.readByte() != 0;
		this.list = in.createTypedArrayList(RectF.CREATOR);
	}

	public static final Creator<DetectionArea> CREATOR = new Creator<DetectionArea>() {
		@Override
		public DetectionArea createFromParcel(Parcel source) {
			return new DetectionArea(source);
		}

		@Override
		public DetectionArea[] newArray(int size) {
			return new DetectionArea[size];
		}
	};
}
