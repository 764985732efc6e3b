/*
 * Holds a response with an int code, a message and a list of problem categories, each a name with
 * a class_id. In the sample in the comment, the class ids do not follow list order: 10 comes
 * third. A category's position in the list therefore need not match its class_id, so look
 * categories up by class_id.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;
import java.util.List;

public class HhCommonProblemBean implements Serializable {

    /**
     * code : 0
     * msg : 成功返回
     * data : [{"name":"产品使用后一直断电重启","class_id":1},{"name":"激活收费","class_id":2},{"name":"其他","class_id":10},{"name":"套餐查询及相关问题","class_id":3},{"name":"套餐续费及消费","class_id":4},{"name":"套餐更换及转赠","class_id":5},{"name":"流量问题","class_id":8},{"name":"账号问题相关","class_id":7},{"name":"支付及发票","class_id":9},{"name":"安装问题相关","class_id":6}]
     */

    private int code;
    /**
     * Plain text returned with the code; the class does not interpret it.
     */
    private String msg;
    private List<HhCommonProblemDataBean> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<HhCommonProblemDataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<HhCommonProblemDataBean> getData() {
        return data;
    }





    /**
     * Implements Serializable like the outer class, which a serialized HhCommonProblemBean needs
     * in order to include the entries in its list. class_id is an int key, and its values are not
     * checked here.
     */
    public static class HhCommonProblemDataBean implements Serializable {
        /**
         * name : 产品使用后一直断电重启
         * class_id : 1
         */

        private String name;
        private int class_id;

        public void setName(String name) {
            this.name = name;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getName() {
            return name;
        }

        public int getClass_id() {
            return class_id;
        }
    }
}
