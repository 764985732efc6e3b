// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: a load or show error.
package com.alimm.tanx.core.request;

public class TanxError {
    /** Tanx's code for a request that found no ad. */
    public static final String NO_AD = "1001";
    private final String code;
    private final String message;

    public TanxError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
