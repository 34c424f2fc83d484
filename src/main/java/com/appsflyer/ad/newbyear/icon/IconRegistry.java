/*
 * Forwards each icon event to the shared icon ad manager, casting the icon to AdHolder, so an icon
 * that is not also an AdHolder throws ClassCastException.
 */
package com.appsflyer.ad.newbyear.icon;

/** Tells the icon manager what an icon did: shown, clicked, rewarded, closed. */
class IconRegistry {
    private static final IconRegistry INSTANCE = new IconRegistry();

    static IconRegistry getInstance() {
        return INSTANCE;
    }

    void register(IconController icon) {
        IconAdManager.getInstance().reportShow((AdHolder) icon);
    }

    /**
     * Reports the icon to the manager as clicked.
     */
    void unregister(IconController icon) {
        IconAdManager.getInstance().reportClick((AdHolder) icon);
    }

    /**
     * Reports the icon to the manager as ready.
     */
    void markRewarded(IconController icon) {
        IconAdManager.getInstance().reportReady((AdHolder) icon);
    }

    void markClosed(IconController icon) {
        IconAdManager.getInstance().reportClose((AdHolder) icon);
    }
}
