/*
 * Header fields shared by several request envelopes: an id, a request id and a numeric time, all
 * stored as given.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

public class HhBaseBean implements Serializable{
    private String id;
    private String req_id;
    /**
     * Defaults to 0 when never set; no unit is enforced here.
     */
    private long time;

    public void setId(String id) {
        this.id = id;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReq_id() {
        return req_id;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }
}
