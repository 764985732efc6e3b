/*
 * Abstract group of DevType entries kept in a list, with subclasses choosing the page class that
 * follows a given type.
 */
package com.hk.garbelix.bean;

import java.util.ArrayList;

public abstract class DevTypeSeries {

    protected ArrayList<DevType> devTypes;
    public DevTypeSeries(){
        devTypes=new ArrayList<>();
    }
    public int getDevTypeSize(){
        return devTypes.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
     */
    public DevType getDevTypeByIndex(int index){
        return  devTypes.get(index);
    }
    /**
     * Returns the live list, so changes made by callers affect this series.
     */
    public ArrayList<DevType> getDevTypeList(){
        return  devTypes;
    }
    public  abstract  Class getNextPage(DevType currType);
    /**
     * By default ignores connectType and defers to getNextPage(currType).
     */
    public Class getNextPage(DevType currType,int connectType){
        return  getNextPage(currType);
    }
}
