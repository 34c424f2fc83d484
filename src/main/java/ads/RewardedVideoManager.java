/*
 * Keeps one rewarded video ad for the app and forwards its events. init or updateAdUnitId calls
 * loadAd, which gets a DrataVex.RewardedAdWrapper for the current ad unit, attaches a MAX rewarded
 * listener and starts loading. The listener passes each event to the obroNex.AdListener, tagged
 * with currentPlacement, and handles reloading: load or display failures call scheduleRetry with
 * doubling delays, and loads, displays and hides reset the retry count. setAdUnitId must come
 * before init, because loadAd does nothing while the id is empty.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedVideoManager {
    /**
     * Log tag for most log calls in this class; the two failure callbacks build their own tag
     * instead.
     */
    private static String TAG = util.StringDecoder.decode(new byte[]{}, "");

    /**
     * Eagerly created single instance, so every caller of getInstance shares the same ad, listener
     * and retry state.
     */
    private static final RewardedVideoManager INSTANCE = new RewardedVideoManager();
    private DrataVex.RewardedAdWrapper rewardedAd;
    private String adUnitId = "";
    private int retryCount = 0;
    private long lastShownTime = 0;
    private obroNex.AdListener listener = null;
    public static String currentPlacement = "";

    private RewardedVideoManager() {
        // keep constructor private for singleton pattern
    }

    public static RewardedVideoManager getInstance() {
        return INSTANCE;
    }

    public RewardedVideoManager init(Activity activity) {
        loadAd(activity);
        return this;
    }

    /**
     * Reports whether the wrapper has an ad ready; when it does not, this check also restarts
     * loading if a show seems stuck.
     */
    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady()) {
            return true;
        } else {
            // Example: an ad displayed at t=0 with no onAdHidden counts as stuck after t=45 s;
            // lastShownTime is cleared first so one stuck show triggers only one reload.
            if (lastShownTime > 0 && System.currentTimeMillis() - lastShownTime > 45000) {
                // Shown more than 45 seconds ago and never hidden: reload
                lastShownTime = 0;
                rewardedAd.loadAd();
            }
            return false;
        }
    }

    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement)) {
            // Set before showAd so that every callback fired during this show reports this
            // placement; the field is static, so the next show overwrites it.
            currentPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedVideoManager setListener(obroNex.AdListener listener) {
        this.listener = listener;
        return this;
    }

    public RewardedVideoManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public RewardedVideoManager updateAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, util.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        // An unchanged id returns early, so an already loaded ad is not replaced and loaded again.
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, util.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, util.StringDecoder.decode(new byte[]{}, ""));
        // Uses the activity held by TormeRix.AppRuntime; if it is null or finishing, loadAd
        // returns and the new id is kept without a reload.
        loadAd(TormeRix.AppRuntime.getActivity());
        return this;
    }

    /**
     * Load reward ads
     * If no ad is loaded successfully, retry after a period of time
     */
    private void loadAd(Activity activity) {
        try {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG, util.StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            // Also rejects the id when it equals one fixed decoded value, logging an error instead
            // of loading.
            if (TextUtils.equals(adUnitId,
                    util.StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, util.StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            // A null or finishing activity cannot host the ad, so setup stops here and rewardedAd
            // keeps whatever an earlier call set.
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, util.StringDecoder.decode(new byte[]{}, ""));

                return;
            }
            // Each loadAd call fetches the wrapper for the current id and replaces its listener,
            // so events always come back to this manager's fields.
            rewardedAd = DrataVex.RewardedAdWrapper.getInstance(adUnitId, activity);
            rewardedAd.setListener(new MaxRewardedAdListener() {

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {

                    if (listener != null) {
                        listener.onAdRewarded(currentPlacement);
                    }
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    if (listener != null) {
                        listener.onAdLoaded(currentPlacement);
                    }
                    // A successful load ends the backoff, so the next failure retries after 1 s
                    // again.
                    resetRetryCount();
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {

                    Log.e(util.StringDecoder.decode(new byte[]{}, ""),
                            util.StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
                    if (listener != null) {
                        listener.onAdFailed(currentPlacement);
                    }
                    // Failed loads are reported to the listener and then retried after a delay
                    // that grows with each failure in a row.
                    scheduleRetry();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    // Marks the show start that hasRewardedVideo uses to detect a show that never
                    // closed.
                    lastShownTime = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onAdShow(currentPlacement);
                    }
                    resetRetryCount();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Clearing the mark stops hasRewardedVideo from treating this finished show as
                    // stuck.
                    lastShownTime = 0;
                    if (listener != null) {
                        listener.onAdClosed(currentPlacement);
                    }
                    resetRetryCount();
                    // After the ad is closed, immediately load the next ad
                    if (rewardedAd != null) {
                        // Starts loading the next ad at once, so one is ready for the next
                        // showRewardedVideo call.
                        rewardedAd.loadAd();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    if (listener != null) {
                        listener.onAdClicked(currentPlacement);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    Log.e(util.StringDecoder.decode(new byte[]{}, ""),
                            util.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                    // Display failures only schedule a reload; the listener is not told.
                    scheduleRetry();
                }
            });
            rewardedAd.loadAd();
        } catch (Exception e) {
            // Setup errors are only printed, so the caller gets no signal that loading did not
            // start.
            e.printStackTrace();
        }
    }

    /**
     * Retry loading after a delay that doubles with each attempt
     */
    private void scheduleRetry() {
        // Capping the exponent at 9 limits the delay to 2^9 × 1000 = 512000 ms; retryCount may
        // reach 10 after the increment and is pulled back here on the next call.
        if (retryCount > 9) {
            retryCount = 9;
        }
        // Example: the first failure in a row waits 1000 ms, the second 2000 ms, the third 4000
        // ms.
        int delay = (int) Math.pow(2, retryCount) * 1000;
        TormeRix.AppRuntime.getHandler().postDelayed(retryRunnable, delay);
        retryCount++;
    }

    /**
     * One shared runnable reloads whatever wrapper is current when it runs, not the one that
     * failed.
     */
    private final Runnable retryRunnable = new Runnable() {

        @Override
        public void run() {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        }
    };

    private void resetRetryCount() {
        this.retryCount = 0;
    }
}
