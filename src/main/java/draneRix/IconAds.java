/*
 * A singleton that forwards every icon ad call to IconAdManager, keyed by zone id.
 */
package draneRix;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.IconAdManager;

public class IconAds {
    private static final IconAds INSTANCE = new IconAds();

    public static IconAds getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to reach it.
     */
    private IconAds() {
    }

    public void load(String zoneId) {
        // Below API 21 (Lollipop), load returns early and no ad is loaded, while show, destroy and
        // the other calls are still forwarded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        IconAdManager.getInstance().load(zoneId);
    }

    /**
     * The margin, size and index go to showAd unchanged.
     */
    public void show(Activity activity, String zoneId, int cornerMargin, int cornerWidth, int cornerHeight, int index) {
        IconAdManager.getInstance().showAd(activity, zoneId, cornerMargin, cornerWidth, cornerHeight, index);
    }

    public void destroy(String zoneId) {
        IconAdManager.getInstance().destroy(zoneId);
    }

    public void openInteractive(String zoneId) {
        IconAdManager.getInstance().openInteractive(zoneId);
    }

    public void hideInteractive(String zoneId) {
        IconAdManager.getInstance().hideInteractive(zoneId);
    }

    public void setCallback(IconAdCallback listener) {
        IconAdManager.getInstance().setCallback(listener);
    }
}
