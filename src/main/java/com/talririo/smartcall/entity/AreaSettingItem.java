package com.talririo.smartcall.entity;

/** A region of the area list (xml/area_list): its key, dialling code, name and the letter it is sorted under. */
public class AreaSettingItem {
    public final String key;
    public final String code;
    public final String text;
    public final String hanTag;

    public AreaSettingItem(String key, String code, String text, String hanTag) {
        this.key = key;
        this.code = code;
        this.text = text;
        this.hanTag = hanTag;
    }
}
