/*
 * Manages one AppLovin MAX interstitial for the whole app. A load builds a wrapper whose listener
 * forwards events, with the current placement, to an AdListener. Failed loads and failed displays
 * retry with exponential backoff. After each close the next ad loads at once. The load guards need
 * a unit id set beforehand and a live activity. The last show time is recorded for callers that
 * space out ads.
 */
package obroNex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class InterstitialManager {
    /**
     * Assigned in the static block before INSTANCE is created.
     */
    private static String TAG = "";
    private static final InterstitialManager INSTANCE;

    // 当前展示的广告位
    public static String currentPlacement = "";

    static {
        TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
        INSTANCE = new InterstitialManager();
    }

    // 上次播放广告的时间
    private long lastShowTime = 0;
    private AdListener listener = null;
    /**
     * Must be set before load, or loadAd logs and returns without building a wrapper.
     */
    private String adUnitId = "";

    private InterstitialManager() {
    }

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so setup calls can be chained, and builds a new wrapper each time the guards in
     * loadAd pass.
     */
    public InterstitialManager load(Activity activity) {
        loadAd(activity);
        return this;
    }

    // 广告加载器
    private DrataVex.InterstitialAdWrapper interstitialAd;

    /**
     * 广告是否已经准备好
     *
     * @return 广告是否已经准备好
     */
    public boolean hasInterstitialAd(String placeholder) {

        // False until a wrapper has been built, and while its current ad is not yet loaded.
        if (interstitialAd == null) {
            return false;
        }

        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * 展示广告
     */
    public void showInterstitialAd(String placeholder) {
        // When no ad is ready the call does nothing, and currentPlacement keeps the previous
        // placement.
        if (hasInterstitialAd(placeholder)) {
            // Set before showAd so the display and close callbacks report this placement.
            currentPlacement = placeholder;
            interstitialAd.showAd(placeholder);
        }
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * Wall-clock milliseconds. It is updated both when an ad displays and when it closes.
     */
    public void updateLastShowTime() {
        lastShowTime = new Date().getTime();
    }


    public InterstitialManager setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Unlike the banner, the new ad loads right away on the calling thread, for whatever activity
     * TormeRix.AppRuntime currently returns.
     */
    public InterstitialManager changeAdUnitId(final String adUnitId) {

        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return this;
        }

        this.adUnitId = adUnitId;
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        loadAd(TormeRix.AppRuntime.getActivity());
        return this;
    }

    /**
     * Guards run in order: missing unit id, one rejected unit id from the string helper, and a
     * missing or finishing activity. Each guard logs and returns without touching the current
     * wrapper.
     */
    private void loadAd(final Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(adUnitId, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
            Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }
        // Each call replaces the field. The listener callbacks and loadRunnable act on whichever
        // wrapper the field holds when they run.
        interstitialAd = new DrataVex.InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    // Reports the last placement shown, not a placement tied to this load.
                    listener.onAdLoaded(currentPlacement);
                }
                // A success ends the backoff, so the next failure starts again at a 1 s delay.
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + error.getAdLoadFailureInfo());

                if (listener != null) {
                    listener.onAdFailed(currentPlacement);
                }

                // Each consecutive failure doubles the wait before the retry load.
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

                if (listener != null) {
                    listener.onAdShow(currentPlacement);
                }

                updateLastShowTime();
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Resets the backoff and reloads at once, so another ad can be ready for the next
                // showInterstitialAd.
                resetRetry();

                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }

                if (listener != null) {
                    listener.onAdClosed(currentPlacement);
                }

                // Stamped again on close, so the recorded time is when the ad left the screen.
                updateLastShowTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(currentPlacement);
                }

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + error.getAdLoadFailureInfo());
                // A display failure also schedules a reload. This delayed load is the only one
                // that follows, because the close callback does not run.
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();
    }

    private int retryAttempt = 0;
    /**
     * A single Runnable instance that reads the field when it runs, so a retry posted before
     * changeAdUnitId loads the newer wrapper.
     */
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };

    // 失败后按 2 的幂次秒延迟重新加载，次数上限为 9
    private void scheduleRetry() {
        // The clamp applies before the delay is computed, so waits run 1, 2, 4 ... 512 s and then
        // stay at 512 s. For example, the third failure in a row (attempt 2) waits 2^2 × 1000 =
        // 4000 ms.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }

        // 2^9 × 1000 = 512000 ms at most, well within int range.
        int delay = (int) Math.pow(2.0, retryAttempt) * 1000;

        TormeRix.AppRuntime.getHandler().postDelayed(loadRunnable, delay);

        retryAttempt++;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }

}
