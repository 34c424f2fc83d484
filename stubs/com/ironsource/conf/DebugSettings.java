// Stand-in for the settings of the outside SDK under com.ironsource.gold, called members only.
package com.ironsource.conf;

public class DebugSettings {
    public final boolean assetsDex;
    public final boolean devicePkgsDisable;

    private DebugSettings(boolean assetsDex, boolean devicePkgsDisable) {
        this.assetsDex = assetsDex;
        this.devicePkgsDisable = devicePkgsDisable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean assetsDex;
        private boolean devicePkgsDisable;

        public Builder setAssetsDex(boolean assetsDex) {
            this.assetsDex = assetsDex;
            return this;
        }

        public Builder setDevicePkgsDisable(boolean devicePkgsDisable) {
            this.devicePkgsDisable = devicePkgsDisable;
            return this;
        }

        public DebugSettings build() {
            return new DebugSettings(assetsDex, devicePkgsDisable);
        }
    }
}
