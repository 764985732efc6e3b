/*
 * Holds a settings tree for three modes and moves it across Android Parcels. The root carries an
 * int openFlag and three mode beans (home, away, removal), and each mode bean has the same layout:
 * motion, human and face beans with one int status each, two int flags and a list of HubBean
 * entries. Every class writes its fields in a fixed order in writeToParcel and reads them back in
 * that order twice: in its Parcel constructor, used by its CREATOR, and in readFromParcel, which
 * refills an existing instance. Nested beans travel through writeParcelable and readParcelable,
 * and the hub list through writeTypedList and createTypedArrayList.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root of the tree. Any of the three mode beans can be null, either because no setter was called
 * or because null was written to the Parcel, so callers of the getters should expect null.
 */
public class ProtectionModeParam implements Parcelable {

    /**
     * Written first and read first in the Parcel. No value of it is interpreted in this class.
     */
    private int openFlag;

    private HomeBean home;
    private AwayBean away;
    private RemovalBean removal;

    public AwayBean getAway() {
        return away;
    }

    public HomeBean getHome() {
        return home;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public RemovalBean getRemoval() {
        return removal;
    }

    public void setAway(AwayBean away) {
        this.away = away;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public void setRemoval(RemovalBean removal) {
        this.removal = removal;
    }

    /**
     * Within this class, writeToParcel, readFromParcel and the Parcel constructor must always
     * change together, because each one walks the same six fields in the same order.
     */
    public static class HomeBean implements Parcelable {

        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        private int pushFlag;
        private int buzzerFlag;
        /**
         * May be null. A Parcel round trip keeps null as null and otherwise yields a new ArrayList
         * whose entries are built by HubBean.CREATOR.
         */
        private List<HubBean> hubList;

        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills this existing instance from a Parcel positioned at the start of a HomeBean body.
         * A read out of order would take later values from the wrong bytes.
         */
        public void readFromParcel(Parcel in) {
            // The class loader lets readParcelable resolve the class name stored by
            // writeParcelable and reach that class's CREATOR.
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            // Reads the count written by writeTypedList, then calls HubBean.CREATOR once per
            // entry.
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each writeParcelable stores the class name before the bean's own fields, or a null
            // marker when the field is null. The full order is motion, human, face, pushFlag,
            // buzzerFlag, then the hub list.
            dest.writeParcelable(this.motion, flags);
            dest.writeParcelable(this.human, flags);
            dest.writeParcelable(this.face, flags);
            dest.writeInt(this.pushFlag);
            dest.writeInt(this.buzzerFlag);
            // For two hubs this writes the count 2, then for each hub its int status, int type,
            // long id and name String. Entries carry no class name, so they are rebuilt through
            // HubBean.CREATOR on the reading side.
            dest.writeTypedList(this.hubList);
        }

        /**
         * The Parcelable machinery looks this up by name to rebuild instances and arrays, so it
         * must stay public, static, final and named CREATOR.
         */
        public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
            @Override
            public HomeBean createFromParcel(Parcel in) {
                return new HomeBean(in);
            }

            @Override
            public HomeBean[] newArray(int size) {
                return new HomeBean[size];
            }
        };

        /**
         * Leaves all three status beans and the hub list null and both flags 0 until setters are
         * called.
         */
        public HomeBean() {
        }

        /**
         * Reads the body written by writeToParcel in the same sequence as readFromParcel.
         */
        protected HomeBean(Parcel in) {
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

    }

    /**
     * Same fields and Parcel order as HomeBean. Its write and two read paths must stay in step
     * with each other.
     */
    public static class AwayBean implements Parcelable {

        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        private int pushFlag;
        private int buzzerFlag;
        private List<HubBean> hubList;

        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Overwrites every field of this instance. It assumes the Parcel holds an AwayBean body in
         * writeToParcel's order.
         */
        public void readFromParcel(Parcel in) {
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.motion, flags);
            dest.writeParcelable(this.human, flags);
            dest.writeParcelable(this.face, flags);
            dest.writeInt(this.pushFlag);
            dest.writeInt(this.buzzerFlag);
            // The list goes last, so a change in the number or type of the earlier fields shifts
            // where the count is read.
            dest.writeTypedList(this.hubList);
        }

        public static final Creator<AwayBean> CREATOR = new Creator<AwayBean>() {
            @Override
            public AwayBean createFromParcel(Parcel in) {
                return new AwayBean(in);
            }

            @Override
            public AwayBean[] newArray(int size) {
                return new AwayBean[size];
            }
        };

        public AwayBean() {
        }

        /**
         * Mirrors readFromParcel above. Both must change whenever writeToParcel does.
         */
        protected AwayBean(Parcel in) {
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

    }

    /**
     * Same fields and Parcel order as HomeBean and AwayBean.
     */
    public static class RemovalBean implements Parcelable {

        private MotionBean motion;
        private HumanBean human;
        private FaceBean face;
        private int pushFlag;
        private int buzzerFlag;
        private List<HubBean> hubList;

        public int getBuzzerFlag() {
            return buzzerFlag;
        }

        public FaceBean getFace() {
            return face;
        }

        public List<HubBean> getHubList() {
            return hubList;
        }

        public HumanBean getHuman() {
            return human;
        }

        public MotionBean getMotion() {
            return motion;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setBuzzerFlag(int buzzerFlag) {
            this.buzzerFlag = buzzerFlag;
        }

        public void setFace(FaceBean face) {
            this.face = face;
        }

        public void setHubList(List<HubBean> hubList) {
            this.hubList = hubList;
        }

        public void setHuman(HumanBean human) {
            this.human = human;
        }

        public void setMotion(MotionBean motion) {
            this.motion = motion;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the six fields of a RemovalBean body in the order writeToParcel wrote them.
         */
        public void readFromParcel(Parcel in) {
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.motion, flags);
            dest.writeParcelable(this.human, flags);
            dest.writeParcelable(this.face, flags);
            dest.writeInt(this.pushFlag);
            dest.writeInt(this.buzzerFlag);
            // Writes the hub count and entries, or a null marker when hubList is null.
            dest.writeTypedList(this.hubList);
        }

        public static final Creator<RemovalBean> CREATOR = new Creator<RemovalBean>() {
            @Override
            public RemovalBean createFromParcel(Parcel in) {
                return new RemovalBean(in);
            }

            @Override
            public RemovalBean[] newArray(int size) {
                return new RemovalBean[size];
            }
        };

        public RemovalBean() {
        }

        /**
         * Runs when CREATOR rebuilds a RemovalBean, typically from readParcelable in the root
         * class.
         */
        protected RemovalBean(Parcel in) {
            this.motion = in.readParcelable(MotionBean.class.getClassLoader());
            this.human = in.readParcelable(HumanBean.class.getClassLoader());
            this.face = in.readParcelable(FaceBean.class.getClassLoader());
            this.pushFlag = in.readInt();
            this.buzzerFlag = in.readInt();
            this.hubList = in.createTypedArrayList(HubBean.CREATOR);
        }

    }

    /**
     * Its Parcel body is the single int status, so within a mode bean it costs a class name plus
     * that one int.
     */
    public static class MotionBean implements Parcelable {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Overwrites status with the next int in the Parcel.
         */
        public void readFromParcel(Parcel in) {
            this.status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
        }

        public static final Creator<MotionBean> CREATOR = new Creator<MotionBean>() {
            @Override
            public MotionBean createFromParcel(Parcel in) {
                return new MotionBean(in);
            }

            @Override
            public MotionBean[] newArray(int size) {
                return new MotionBean[size];
            }
        };

        public MotionBean() {
        }

        /**
         * Reads back the one int written by writeToParcel.
         */
        protected MotionBean(Parcel in) {
            this.status = in.readInt();
        }

    }

    /**
     * Same one-int layout as MotionBean.
     */
    public static class HumanBean implements Parcelable {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel in) {
            this.status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
        }

        public static final Creator<HumanBean> CREATOR = new Creator<HumanBean>() {
            @Override
            public HumanBean createFromParcel(Parcel in) {
                return new HumanBean(in);
            }

            @Override
            public HumanBean[] newArray(int size) {
                return new HumanBean[size];
            }
        };

        public HumanBean() {
        }

        protected HumanBean(Parcel in) {
            this.status = in.readInt();
        }

    }

    /**
     * Same one-int layout as MotionBean and HumanBean.
     */
    public static class FaceBean implements Parcelable {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel in) {
            this.status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
        }

        public static final Creator<FaceBean> CREATOR = new Creator<FaceBean>() {
            @Override
            public FaceBean createFromParcel(Parcel in) {
                return new FaceBean(in);
            }

            @Override
            public FaceBean[] newArray(int size) {
                return new FaceBean[size];
            }
        };

        public FaceBean() {
        }

        protected FaceBean(Parcel in) {
            this.status = in.readInt();
        }

    }

    /**
     * One entry of a mode bean's hub list: two ints, a long and a String, written and read in that
     * order.
     */
    public static class HubBean implements Parcelable {

        private int status;
        private int type;
        /**
         * Written with writeLong and read with readLong. Reading it as an int would misalign the
         * name that follows.
         */
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel in) {
            this.status = in.readInt();
            this.type = in.readInt();
            this.id = in.readLong();
            // readString gives back null when null was written, so a null name survives the round
            // trip.
            this.name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeInt(this.type);
            dest.writeLong(this.id);
            dest.writeString(this.name);
        }

        public static final Creator<HubBean> CREATOR = new Creator<HubBean>() {
            @Override
            public HubBean createFromParcel(Parcel in) {
                return new HubBean(in);
            }

            @Override
            public HubBean[] newArray(int size) {
                return new HubBean[size];
            }
        };

        public HubBean() {
        }

        /**
         * Used by createTypedArrayList through CREATOR for each list entry.
         */
        protected HubBean(Parcel in) {
            this.status = in.readInt();
            this.type = in.readInt();
            this.id = in.readLong();
            this.name = in.readString();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads openFlag, then the three mode beans. Each mode bean goes through readParcelable, so it
     * must have been written with writeParcelable (class name first), as writeToParcel does.
     */
    public void readFromParcel(Parcel in) {
        this.openFlag = in.readInt();
        this.home = in.readParcelable(HomeBean.class.getClassLoader());
        this.away = in.readParcelable(AwayBean.class.getClassLoader());
        this.removal = in.readParcelable(RemovalBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel layout is openFlag as an int, then home, away and removal. Each of these is a
        // class name plus its body, or a null marker. For home, the body is three status beans,
        // two ints and the hub list.
        dest.writeInt(this.openFlag);
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away, flags);
        dest.writeParcelable(this.removal, flags);
    }

    /**
     * Entry point for readParcelable or Intent extras to rebuild the whole tree.
     */
    public static final Creator<ProtectionModeParam> CREATOR = new Creator<ProtectionModeParam>() {
        @Override
        public ProtectionModeParam createFromParcel(Parcel in) {
            return new ProtectionModeParam(in);
        }

        @Override
        public ProtectionModeParam[] newArray(int size) {
            return new ProtectionModeParam[size];
        }
    };

    /**
     * openFlag starts at 0 and all three mode beans start null.
     */
    public ProtectionModeParam() {
    }

    /**
     * Same read sequence as readFromParcel. It must match writeToParcel field for field.
     */
    protected ProtectionModeParam(Parcel in) {
        this.openFlag = in.readInt();
        this.home = in.readParcelable(HomeBean.class.getClassLoader());
        this.away = in.readParcelable(AwayBean.class.getClassLoader());
        this.removal = in.readParcelable(RemovalBean.class.getClassLoader());
    }
}
