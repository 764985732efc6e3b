/*
 * Sends every doorbell type to AddDoorBellActivity, whatever the type; the inherited two-argument
 * getNextPage gives the same answer.
 */
package com.talririo.smartcall.activity.add;

import com.talririo.smartcall.activity.doorbell.addDoorbell.AddDoorBellActivity;

public class BellSeries extends DevTypeSeries {

    @Override
    public Class getNextPage(DevType devType) {
        return AddDoorBellActivity.class;
    }

}
