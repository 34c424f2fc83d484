// Stand-in for the OkSpin SDK (com.spin.ok.gp): why something failed.
package com.spin.ok.gp.utils;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMsg() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
