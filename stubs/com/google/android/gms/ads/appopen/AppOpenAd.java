// Stand-in for Google Mobile Ads' app-open ad (com.google.android.gms.ads.appopen): a load answers
// with a loaded ad on the main looper; a show tells shown, impression and, once closed, dismissed,
// or that it failed when a test has set a reason.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    /** How many app-open ads were loaded and shown, for a test to read. */
    public static int loads;
    public static int shows;
    /** When a test sets it, a show fails with this reason. */
    public static String showError;

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        loads++;
        // Always loads; the request and orientation are ignored and onAdFailedToLoad is never
        // called, unlike Google Mobile Ads, which can fail to load.
        MAIN.post(() -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shows++;
        MAIN.post(() -> {
            if (callback != null && showError != null) {
                callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(showError));
            } else if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                // Dismissed follows at once, unlike Google Mobile Ads, which tells it only when
                // the viewer closes the ad; showError takes effect only when a callback is set.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
