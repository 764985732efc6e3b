/*
 * Response that lists the presets of one device: the cid plus a list of PresetItem entries,
 * decoded from msgpack with the fields numbered from 5. Each PresetItem carries an index, a name,
 * an int enable flag and an image URL. PresetItem is also Parcelable, so items can be passed
 * between Android components through a Parcel.
 */
package com.talririo.smartcall.entity.msg.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.talririo.smartcall.entity.msg.BignumberRspMsgHeader;

import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

@Message
public class MIDClientListCidPresetRsp extends BignumberRspMsgHeader {

    @Index(5)
    public String cid;

    @Index(6)
    public List<PresetItem> presetlist;

    @Override
    public String toString() {
        return "MIDClientListCidPresetRsp{" +
                "cid='" + cid + '\'' +
                "List<PresetItem>=" + presetlist +
                '}';
    }

    @Message
    public static class PresetItem implements Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them: index, name, enable,
         * imageUrl. Changing one side without the other shifts every later value.
         */
        public PresetItem(Parcel parcel) {
            index = parcel.readInt();
            name = parcel.readString();
            enable = parcel.readInt();
            imageUrl = parcel.readString();
        }

        /**
         * Empty form, used when an item is built field by field, as the msgpack decoder does.
         */
        public PresetItem() {

        }

        @NonNull
        @Override
        public String toString() {
            return "index=" + index +
                    "'name='" + name +
                    "'enable=" + enable +
                    "'imageUrl=" + imageUrl +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(index);
            dest.writeString(name);
            dest.writeInt(enable);
            dest.writeString(imageUrl);
        }

        public static final Creator<PresetItem> CREATOR = new Creator<PresetItem>() {
            @Override
            public PresetItem createFromParcel(Parcel source) {
                return new PresetItem(source);
            }

            @Override
            public PresetItem[] newArray(int size) {
                return new PresetItem[size];
            }
        };

        @Index(0)
        public int index;
        @Index(1)
        public String name;
        @Index(2)
        public int enable;
        @Index(3)
        public String imageUrl;
    }
}
