/*
 * Holds two flags as the strings "0" or "1", and ans also takes "2" for a refusal. getAns is true
 * only for "1", and setAns(false) clears a refusal.
 */
package com.evlevio.smarthome.viewer.internal.bean;

import android.text.TextUtils;

public class EventCustomMsg {

    private String ans = "0";
    private String del = "0";

    public boolean getAns() {
        return "1".equals(ans);
    }

    public boolean getDel() {
        return "1".equals(del);
    }

    public boolean isRefuseAns(){
        return TextUtils.equals("2", ans);
    }

    public void setAns(boolean ans) {
        this.ans = ans ? "1" : "0";
    }

    public void setDel(boolean del) {
        this.del = del ? "1" : "0";
    }

    public void setRefuseAns(){
        ans = "2";
    }

}
