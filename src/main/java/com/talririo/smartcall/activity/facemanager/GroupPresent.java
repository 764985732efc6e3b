package com.talririo.smartcall.activity.facemanager;

/** The kinds the face lists are asked by: the face's type, the service, and the access to list or change. */
public class GroupPresent {

    /** All faces, or those of one type. */
    public enum DATA_TYPE {
        ALL(0), VIP(1), BLACKLIST(2), WHITELIST(3);
        public final int value;

        DATA_TYPE(int value) {
            this.value = value;
        }
    }

    /** The service a device gives faces: door access or attendance. */
    public enum AUTH_TYPE {
        DOOR(1), KAOQIN(2);
        public final int value;

        AUTH_TYPE(int value) {
            this.value = value;
        }
    }

    /** Giving or taking a service's access. */
    public enum AUTH_OPERATE_TYPE {
        DOOR_AUTH(1), DOOR_UNAUTH(2), KAOQIN_AUTH(3), KAOQIN_UNAUTH(4);
        public final int value;

        AUTH_OPERATE_TYPE(int value) {
            this.value = value;
        }
    }

    /** The faces of a device to list: those with the access (ALL: with the service's access) or without it. */
    public enum ACCESS_TYPE {
        ALL(0), DOOR_AUTH(1), DOOR_UNAUTH(2), KAOQIN_AUTH(3), KAOQIN_UNAUTH(4);
        public final int value;

        ACCESS_TYPE(int value) {
            this.value = value;
        }
    }
}
