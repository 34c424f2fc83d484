// Stand-in for AppLovin MAX's mediation-adapter API: why an adapter failed.
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    public static final MaxAdapterError BAD_REQUEST = new MaxAdapterError(-5001, "Bad request");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-4205, "Ad display failed");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-5002, "Invalid configuration");

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
