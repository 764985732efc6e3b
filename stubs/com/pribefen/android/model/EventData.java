// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: one report event.
package com.pribefen.android.model;

public class EventData {
    public String eId;
    public int eType;
    public long t;
    public String rId;
    public String adId;
    public int adnId;
    public int aType;
    public String adnAdId;
    public String abId;
    public String adnAppId;
    public String gId;
    public String sId;
    public int tCost;
}
