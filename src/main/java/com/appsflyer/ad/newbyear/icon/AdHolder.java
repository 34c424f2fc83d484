/*
 * Links one icon ad's data and cap to IconController. show copies both into the controller's
 * fields just before drawing, so the controller always uses this holder's current values. load
 * only reports to IconAdManager that the ad is ready.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;

/** One icon ad of the icon manager: its data and show cap, played by its {@link IconController}. */
class AdHolder extends IconController {
    AdData data;
    AdLoader loader;

    void show(Activity activity, int a, int b, int c, int d) {
        config = data;
        frequencyLimiter = loader;
        showIcon(activity, a, b, c, d);
    }

    void load() {
        IconAdManager.getInstance().reportReady(this);
    }

    void open() {
        showRewardAd();
    }

    void destroy() {
        removeIcon();
    }
}
