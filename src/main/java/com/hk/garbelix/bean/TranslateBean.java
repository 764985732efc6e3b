package com.hk.garbelix.bean;

import java.util.List;

/**
 * Answer of the device transfer request: code 1000 carries the links, the "self" one being the
 * transfer page.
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
