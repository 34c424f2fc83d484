// Stand-in for the AdFly SDK (com.adfly.sdk): an ad of a unit.
package com.adfly.sdk.core;

public class AdflyAd {
    private final String unitId;

    public AdflyAd(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
