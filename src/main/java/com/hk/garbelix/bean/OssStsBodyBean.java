package com.hk.garbelix.bean;

/**
 * Body of the signed cloud requests (services info, STS): the encrypted device credentials, the
 * operation and flag, the time stamp and the signature OssUtil.getSign computes over them.
 */
public class OssStsBodyBean {
    private String aesResult;
    private int flag;
    private int operate;
    private String timestamp;
    private String sign;

    public String getAesResult() {
        return aesResult;
    }

    public void setAesResult(String aesResult) {
        this.aesResult = aesResult;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
