/*
 * Parcelable item carrying an index, an image path and a name, with a selection flag for lists.
 * The parcel constructor and writeToParcel must keep the same order, index then name then img, or
 * the fields come back swapped.
 */
package com.hk.garbelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BigBallPtzBean implements Parcelable {
    private String index;   //索引值
    private String img;  //图片地址
    private String name; //摄像机名称
    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR always starts unselected;
     * toString leaves it out too.
     */
    private boolean isSelect;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public BigBallPtzBean() {
    }

    protected BigBallPtzBean(Parcel in) {
        index = in.readString();
        name = in.readString();
        img = in.readString();
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<BigBallPtzBean> CREATOR = new Creator<BigBallPtzBean>() {
        @Override
        public BigBallPtzBean createFromParcel(Parcel in) {
            return new BigBallPtzBean(in);
        }

        @Override
        public BigBallPtzBean[] newArray(int size) {
            return new BigBallPtzBean[size];
        }
    };

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BigBallPtzBean{" +
                "index='" + index + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(index);
        dest.writeString(name);
        dest.writeString(img);
    }

}
