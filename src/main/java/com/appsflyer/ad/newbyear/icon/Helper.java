/*
 * Opens icon-ad links through AppUtils's openUri.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Preferences and links for the icon ads: {@link welveRa.AppUtils}. */
class Helper extends welveRa.AppUtils {
    static void openUrl(Activity activity, String url) {
        openUri(activity, url);
    }

    /** Opens the deep link, or the web page when no app takes it. */
    static void openDeepLink(Activity activity, String deepLink, String url) {
        try {
            // Any exception falls back to the web URL; this covers no app handling the link, and a
            // null deep link, which Uri.parse rejects.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)));
        } catch (Exception e) {
            openUri(activity, url);
        }
    }
}
