/*
 * Base for a group of device types that can be added: subclasses fill devTypes in their
 * constructors and decide which screen follows a chosen type.
 */
package com.talririo.smartcall.activity.add;

import java.util.ArrayList;

public abstract class DevTypeSeries {
    protected ArrayList<DevType> devTypes = new ArrayList<>();

    public abstract Class getNextPage(DevType devType);

    public int getDevTypeSize() {
        return devTypes.size();
    }

    public DevType getDevTypeByIndex(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getDevTypeSize() - 1.
        return devTypes.get(index);
    }

    /**
     * get dev list
     */
    public ArrayList<DevType> getDevTypeList() {
        // Returns the backing list itself, so a change made by the caller changes the series.
        return devTypes;
    }

    /**
     * Ignores connectType unless a subclass overrides this method.
     */
    public Class getNextPage(DevType devType, int connectType) {
        return getNextPage(devType);
    }
}
