// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: a load or show error.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    /** vivo's code for a request that found no ad. */
    public static final int NO_AD = 40218;
    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
