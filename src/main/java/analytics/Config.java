/*
 * Package-level readers and writers of the tracker key through ClientConfig's stored value.
 * isLegacy reports whether that value is the default.
 */
package analytics;

import devicereport.ClientConfig;

/** The tracker's app key: {@link ClientConfig}. */
class Config {
    static String getKey() {
        return ClientConfig.getStoredValue();
    }

    static void setKey(String key) {
        ClientConfig.setStoredValue(key);
    }

    static boolean isLegacy() {
        return ClientConfig.isDefaultValue();
    }
}
