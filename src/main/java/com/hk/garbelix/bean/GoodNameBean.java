/*
 * Holds a list of goods entries, each with a language, name, poid and an int default flag, plus
 * one description string. getCode and setCode read and write the desc field; no accessor carries
 * the name desc.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;
import java.util.List;

public class GoodNameBean implements Serializable {
    private String desc;
    private List<GoodDetailBean> data;

    public List<GoodDetailBean> getData() {
        return data;
    }

    public String getCode() {
        return desc;
    }

    public void setCode(String desc) {
        this.desc = desc;
    }

    public void setData(List<GoodDetailBean> data) {
        this.data = data;
    }

    /**
     * Serializable like its outer class, so a serialized GoodNameBean can carry its entries.
     * is_default is kept as an int and is not interpreted here.
     */
    public static class GoodDetailBean implements Serializable {
        private String lang;
        private String name;
        private String poid;
        private int is_default;

        public int getIs_default() {
            return is_default;
        }

        public String getLang() {
            return lang;
        }

        public String getName() {
            return name;
        }

        public String getPoid() {
            return poid;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoid(String poid) {
            this.poid = poid;
        }
    }
}
