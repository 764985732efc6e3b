package com.hk.garbelix.bean;

import java.util.List;

/**
 * Answer of the transfer link request (/temp/group): code 1000 on success, and the links of the
 * new group, the "self" one being the link the transfer QR code carries.
 */
public class TranslateBean {

    private int code;
    private List<BringBean> data;

    public int getCode() {
        return code;
    }

    public List<BringBean> getData() {
        return data;
    }

    /** One link: its relation ("self") and its address. */
    public static class BringBean {
        private String rel;
        private String href;

        public String getRel() {
            return rel;
        }

        public String getHref() {
            return href;
        }
    }
}
