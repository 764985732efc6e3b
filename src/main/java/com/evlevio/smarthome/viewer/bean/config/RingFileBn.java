/*
 * Describes one ring sound file and carries it across Android Parcels. Two int fields are exposed
 * as converted values: ringType through RingTypeEm.valueOfInt, and soundfiletype through
 * SoundFileType.getSoundFileType both when it is set and when it is read. writeToParcel and the
 * Parcel constructor move all nine fields in one fixed order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.RingTypeEm;
import com.evlevio.smarthome.viewer.constant.SoundFileType;

public class RingFileBn implements Parcelable {

    private int fileSize;
    private int fileFormat;
    /**
     * Stored as the raw int. setRingType takes an int, but getRingType returns a RingTypeEm, so
     * the conversion runs on every read.
     */
    private int ringType;
    private String fileContent;
    private String fileName;
    /**
     * Starts at 0 for a bean made with the default constructor. The setter stores the mapped
     * value, while the Parcel constructor stores whatever int was written.
     */
    private int soundfiletype = 0;
    private String soundFileId;
    private String soundDownUrl;
    private String showName;

    public String getFileContent() {
        return fileContent;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public RingTypeEm getRingType() {
        return RingTypeEm.valueOfInt(ringType);
    }

    public String getShowName() {
        return showName;
    }

    public String getSoundDownUrl() {
        return soundDownUrl;
    }

    public String getSoundFileId() {
        return soundFileId;
    }

    /**
     * Maps the stored int again on each read, so a value that arrived through the Parcel without
     * mapping is still mapped here.
     */
    public int getSoundfiletype() {
        return SoundFileType.getSoundFileType(soundfiletype);
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public void setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setRingType(int ringType) {
        this.ringType = ringType;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSoundDownUrl(String soundDownUrl) {
        this.soundDownUrl = soundDownUrl;
    }

    public void setSoundFileId(String soundFileId) {
        this.soundFileId = soundFileId;
    }

    public void setSoundfiletype(int soundfiletype) {
        this.soundfiletype = SoundFileType.getSoundFileType(soundfiletype);
    }

    @Override
    public String toString() {
        return "RingFileBn{" +
                "fileSize=" + fileSize +
                ", fileFormat=" + fileFormat +
                ", ringType=" + ringType +
                ", fileContent='" + fileContent + '\'' +
                ", fileName='" + fileName + '\'' +
                ", soundfiletype=" + soundfiletype +
                ", soundFileId='" + soundFileId + '\'' +
                ", soundDownUrl='" + soundDownUrl + '\'' +
                '}';
    }

    public RingFileBn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three ints, two Strings, one int, then three Strings. The Parcel
        // constructor reads in exactly this order, and a swap would shift every later field.
        dest.writeInt(this.fileSize);
        dest.writeInt(this.fileFormat);
        dest.writeInt(this.ringType);
        dest.writeString(this.fileContent);
        dest.writeString(this.fileName);
        dest.writeInt(this.soundfiletype);
        dest.writeString(this.soundFileId);
        dest.writeString(this.soundDownUrl);
        dest.writeString(this.showName);
    }

    /**
     * Fills fields directly without the setters, so soundfiletype is not passed through
     * SoundFileType at this point.
     */
    protected RingFileBn(Parcel in) {
        this.fileSize = in.readInt();
        this.fileFormat = in.readInt();
        this.ringType = in.readInt();
        this.fileContent = in.readString();
        this.fileName = in.readString();
        this.soundfiletype = in.readInt();
        this.soundFileId = in.readString();
        this.soundDownUrl = in.readString();
        this.showName = in.readString();
    }

    /**
     * Looked up by the Parcelable machinery to rebuild beans and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RingFileBn> CREATOR = new Parcelable.Creator<RingFileBn>() {
        @Override
        public RingFileBn createFromParcel(Parcel source) {
            return new RingFileBn(source);
        }

        @Override
        public RingFileBn[] newArray(int size) {
            return new RingFileBn[size];
        }
    };
}
