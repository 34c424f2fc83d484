// Stand-in for the Adjust attribution SDK (com.adjust.sdk), called members only.
package com.adjust.sdk;

public class Adjust {
    static String adid;

    /** The Adjust device id; null until the SDK has started. */
    public static String getAdid() {
        return adid;
    }
}
