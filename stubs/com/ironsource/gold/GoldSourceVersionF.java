// Stand-in for the outside SDK the ad facade starts under com.ironsource.gold, called members only:
// it keeps the settings and key it is started with, and loads nothing.
package com.ironsource.gold;

import com.ironsource.conf.DebugSettings;

public class GoldSourceVersionF {
    private static final GoldSourceVersionF INSTANCE = new GoldSourceVersionF();
    public DebugSettings settings;
    public String appKey;

    public static GoldSourceVersionF getInstance() {
        return INSTANCE;
    }

    public GoldSourceVersionF setDebugSettings(DebugSettings debugSettings) {
        settings = debugSettings;
        return this;
    }

    public void initialize(String name, String key) {
        appKey = key;
    }
}
