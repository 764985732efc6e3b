/*
 * Option holding diaplay and value strings; isSelected starts false.
 */
package com.hk.garbelix.bean;

public class SelectItem {
    public String diaplay;
    public String value;
    public boolean isSelected = false;
}
