// Stand-in for the Adjust attribution SDK (com.adjust.sdk): where an install came from.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String adid;
}
