/*
 * A singleton holding the last config passed to setConfig. getConfig returns null until then, and
 * each set replaces the previous config.
 */
package manager;

import config.AppConfig;

/** The app config the server sent last. */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private AppConfig.Data config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public AppConfig.Data getConfig() {
        return config;
    }

    public void setConfig(AppConfig.Data config) {
        this.config = config;
    }
}
