package com.talririo.smartcall.activity.main;

/** A service in the service type grid (ServiceTypeAdapter): its icon and name. */
public class ServiceType {
    private final int iconRes;
    private final int nameRes;

    public ServiceType(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}
