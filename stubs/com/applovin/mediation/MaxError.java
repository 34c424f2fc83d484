// Stand-in for AppLovin MAX (com.applovin.mediation): why an ad failed.
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Same text as getMessage here. MAX fills this with its per-network load failure details.
     */
    public String getAdLoadFailureInfo() {
        return message;
    }
}
