// Stand-in for the Roulax (RX) ad SDK (com.alrebex): why something failed.
package com.alrebex;

public class RXError {
    private final String msg;

    public RXError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
