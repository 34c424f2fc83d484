// Stand-in for the Roulax (RX) ad SDK (com.alrebex): what is known of a served ad.
package com.alrebex.out;

public class RXAdInfo {
    private final String unitId;
    private final String uniqueId;

    public RXAdInfo(String unitId) {
        this.unitId = unitId;
        this.uniqueId = java.util.UUID.randomUUID().toString();
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
