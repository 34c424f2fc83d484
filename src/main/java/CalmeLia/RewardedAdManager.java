/*
 * Wraps the AdFly SDK to run one rewarded video unit and to place interactive ad views over an
 * activity. The app calls initialize with an Application, which starts the SDK; the SDK's finish
 * callback marks the manager initialized and posts the first loadAd on the main thread.
 * init(Activity) must supply the host activity before showAd or hideAd can place views. Rewarded
 * video events come back through one SDK listener, which updates the shared loading and showing
 * flags, records tracking events and forwards to the app's RewardedAdListener. After each close it
 * loads the next ad, and an 8000 ms main-thread timeout clears a load that never reports back.
 */
package CalmeLia;

import analytics.AdTracker;
import rS03Ejg_garvofen.rS03Ejg_garvofen_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdFlySdk;
import com.adfly.sdk.core.AdflyAd;
import com.adfly.sdk.core.SdkConfiguration;
import com.adfly.sdk.core.SdkInitializationListener;
import com.adfly.sdk.interactive.InteractiveAdView;
import com.adfly.sdk.rewardedvideo.RewardedVideoAd;
import com.adfly.sdk.rewardedvideo.RewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdManager {

    /**
     * Log tag shared by the Log.v calls and the debug-only log helper.
     */
    private static String TAG = rS03Ejg_garvofen_2.DrataVex(
            new byte[] {}, "");
    private boolean initialized = false;
    private boolean debug = false;
    private InteractiveAdView interactiveAdView = null;
    /**
     * Interactive views keyed by unit id, used only in multiple-view mode; created lazily in
     * showMultiAd and dropped when the activity changes.
     */
    private Map<String, InteractiveAdView> interactiveAdViews = null;
    /**
     * Chooses between showMultiAd and showSingleAd; initialize always sets it to false through
     * setMultipleViews.
     */
    private boolean useMultipleViews = false;
    private static RewardedAdManager instance = null;
    private FrameLayout adContainer = null;
    private int offsetPx = 15;
    private Context mContext;
    private Activity mActivity = null;

    private RewardedVideoAd rewardedVideoAd;
    private String unitId = null;
    /**
     * True from the start of a load until success, failure, show, show error, close or the
     * timeout; while true, loadAd returns without starting another load.
     */
    private boolean loading = false;
    /**
     * True while an ad is on screen, which also blocks loadAd; cleared on show error or close.
     */
    private boolean showing = false;
    private RewardedAdListener listener;
    /**
     * Bound to the main looper, so the load timeout and the first post-initialization loadAd run
     * on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // Clears the loading flag if a load takes too long
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            RewardedAdManager.this.loading = false;
        }
    };

    /**
     * Private so that instances come only from getInstance.
     */
    private RewardedAdManager() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    /**
     * Writes verbose logs only when initialize found the app debuggable.
     */
    private void log(String tag, String text) {
        if (debug) {
            Log.v(tag, text);
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 +
     * 0.5 = 28.0, cast to 28; at density 1.5 it gives 15.5, truncated to 15.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit from the application's manifest flags.
     */
    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Returns true only when an active network exists and is available, and some network is
     * connected; any exception, including a failed cast of the system service, is printed and
     * yields false.
     */
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(rS03Ejg_garvofen_2.DrataVex(
                            new byte[] {}, ""));
            if (cm == null) {
                return false;
            } else {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if (ni == null) {
                    return false;
                } else {
                    if (!ni.isAvailable()) {
                        return false;
                    }
                    // From Lollipop on, a network counts only if it is not a VPN and is in the
                    // CONNECTED state, so a VPN alone does not pass the check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Network[] networks = cm.getAllNetworks();
                        for (Network n : networks) {
                            NetworkInfo nInfo = cm.getNetworkInfo(n);
                            if (nInfo != null) {
                                if (nInfo.getType() != ConnectivityManager.TYPE_VPN) {
                                    if (nInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    } else {
                        // Before Lollipop, any connected NetworkInfo is enough, VPNs included.
                        NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                        if (networkInfos == null) {
                            return false;
                        }
                        for (NetworkInfo networkInfo : networkInfos) {
                            if (networkInfo.isConnected()) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Needs mContext to be set first, since dip2px reads its display density; initialize assigns
     * mContext before calling this.
     */
    private void setMultipleViews(boolean v) {
        useMultipleViews = v;
        offsetPx = dip2px(mContext, 10.0f);
    }

    /**
     * Uses one InteractiveAdView inside a full-screen transparent container added over the
     * activity content. With force set, the view is only moved and not reloaded, unless the
     * container was just created or had been hidden; in both of those cases showAd runs again.
     */
    private void showSingleAd(String unitId, int width, int height, int x, int y, boolean force) {
        boolean needShowPage = true;
        if (force) {
            needShowPage = false;
        }
        // The view is created only together with the container, so after init() clears the
        // container for a new activity a fresh view is attached as well.
        if (adContainer == null) {
            needShowPage = true;
            adContainer = new FrameLayout(mActivity);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(adContainer, params);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            interactiveAdView = new InteractiveAdView(mActivity);
            adContainer.addView(interactiveAdView, params2);
        }
        // hideAd in single mode hides the whole container; showing it again here forces a new
        // showAd.
        if (adContainer.getVisibility() != View.VISIBLE) {
            needShowPage = true;
            adContainer.setVisibility(View.VISIBLE);
        }
        // Position is applied on every call, even when the page is not reloaded, so a forced call
        // can reposition an ad cheaply.
        interactiveAdView.setX(x);
        interactiveAdView.setY(y);
        if (needShowPage) {
            interactiveAdView.showAd(width, height, false, unitId);
        }
    }

    /**
     * Keeps one InteractiveAdView per unit id in a shared transparent container. The same force
     * rule as showSingleAd applies: a new or hidden view is always reloaded.
     */
    private void showMultiAd(String unitId, int width, int height, int x, int y, boolean force) {
        if (interactiveAdViews == null) {
            interactiveAdViews = new HashMap<>();
        }
        if (adContainer == null) {
            adContainer = new FrameLayout(mActivity);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(adContainer, params);
        }

        InteractiveAdView interactiveAdView = null;
        // A unit id seen for the first time gets a new view that is added to the container and
        // stored in the map below.
        if (interactiveAdViews.containsKey(unitId)) {
            interactiveAdView = interactiveAdViews.get(unitId);
        }

        boolean needShowPage = true;
        if (force) {
            needShowPage = false;
        }

        if (interactiveAdView == null) {
            interactiveAdView = new InteractiveAdView(mActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adContainer.addView(interactiveAdView, params);
            interactiveAdViews.put(unitId, interactiveAdView);
            needShowPage = true;
        }
        if (interactiveAdView.getVisibility() != View.VISIBLE) {
            needShowPage = true;
            interactiveAdView.setVisibility(View.VISIBLE);
        }
        interactiveAdView.setX(x);
        interactiveAdView.setY(y);
        if (needShowPage) {
            interactiveAdView.showAd(width, height, false, unitId);
        }
    }

    /**
     * Leaves the manager uninitialized and logs when appKey is empty or equals the rejected value
     * checked below; otherwise stores the unit id and starts the SDK. No ad can load or show until
     * the SDK reports that initialization has finished.
     */
    public void initialize(Application app, String appKey, String appSecret, String unitId) {
        final Context context = app;
        mContext = context;
        debug = isDebuggable(context);
        if (TextUtils.isEmpty(appKey)
                || TextUtils.equals(appKey, rS03Ejg_garvofen_2.DrataVex(
                        new byte[] {}, ""))) {
            Log.v(TAG, rS03Ejg_garvofen_2.DrataVex(
                    new byte[] {}, ""));
            return;
        }

        setUnitId(unitId);
        setMultipleViews(false);

        AdFlySdk.initialize(context,
                new SdkConfiguration.Builder()
                        .appKey(appKey)
                        .appSecret(appSecret)
                        .build(),
                new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        Log.v(TAG, rS03Ejg_garvofen_2.DrataVex(
                                new byte[] {}, ""));
                        // Set before the post so that the posted loadAd passes its initialized
                        // guard.
                        initialized = true;

                        // Posting through mHandler runs the first load on the main thread
                        // whichever thread the SDK callback used.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadAd();
                            }
                        });
                    }
                });
    }

    /**
     * Must be called with the host activity before showAd. A different activity discards the
     * container and the view map, because those views belong to the previous activity's window;
     * the single-mode view is recreated along with its container.
     */
    public void init(Activity activity) {
        if (activity != mActivity) {
            adContainer = null;
            interactiveAdViews = null;
        }
        mActivity = activity;
    }

    private Activity getActivity() {
        return mActivity;
    }

    /**
     * Returns silently if no activity was given through init or the SDK is not initialized yet;
     * exceptions from view placement are printed and swallowed.
     */
    public void showAd(String unitId, int width, int height, int x, int y, boolean force) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Log.v(TAG, rS03Ejg_garvofen_2.DrataVex(
                new byte[] {}, "") + unitId + " " + width + " " + height
                + " " + x + " " + y);

        try {
            if (!initialized) {
                return;
            }

            if (useMultipleViews) {
                showMultiAd(unitId, width, height, x, y, force);
            } else {
                showSingleAd(unitId, width, height, x, y, force);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In multiple-view mode only the view for unitId is hidden; in single mode the unit id is
     * ignored and the whole container is hidden. Nothing happens before initialization.
     */
    public void hideAd(String unitId) {
        Log.v(TAG, rS03Ejg_garvofen_2.DrataVex(
                new byte[] {}, "") + unitId);

        try {
            if (!initialized) {
                return;
            }

            if (useMultipleViews) {
                if (interactiveAdViews != null && interactiveAdViews.containsKey(unitId)) {
                    InteractiveAdView interactiveAdView = interactiveAdViews.get(unitId);
                    interactiveAdView.setVisibility(View.GONE);
                }
            } else {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Clears the loading flag and removes the pending timeout so that it cannot fire after a load
     * has already reported back.
     */
    private void cancelTimeout() {
        try {
            loading = false;
            mHandler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ready only once the lazily created RewardedVideoAd exists and the SDK reports an ad loaded.
     */
    private boolean isReady() {
        return rewardedVideoAd != null && rewardedVideoAd.isReady();
    }

    /**
     * Starts a load only when the SDK is initialized, a usable unit id is set, no load is pending,
     * the network check passes and no ad is showing; any failed guard returns without effect or
     * notice to the caller.
     */
    private void loadAd() {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(unitId)
                || TextUtils.equals(unitId, rS03Ejg_garvofen_2.DrataVex(
                        new byte[] {}, ""))) {
            return;
        }

        if (loading) {
            return;
        }

        if (!isNetworkAvailable(mContext)) {
            return;
        }

        if (showing) {
            return;
        }

        // The RewardedVideoAd and its listener are set up once, for the unit id current at the
        // first load; later loads reuse them.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = RewardedVideoAd.getInstance(unitId);
            rewardedVideoAd.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedAdLoadSuccess(AdflyAd ad) {
                    Log.v(TAG, rS03Ejg_garvofen_2.DrataVex(
                            new byte[] {}, ""));
                    // A result arrived, so the timeout is dropped and loading is cleared.
                    cancelTimeout();

                    if (listener != null) {
                        listener.onRewardedAdLoadSuccess(ad);
                    }
                }

                @Override
                public void onRewardedAdLoadFailure(AdflyAd ad, AdError e) {
                    Log.v(TAG, rS03Ejg_garvofen_2.DrataVex(
                            new byte[] {}, "") + e.toString());
                    cancelTimeout();

                    if (listener != null) {
                        listener.onRewardedAdLoadFailure(ad, e);
                    }
                }

                @Override
                public void onRewardedAdShowed(AdflyAd ad) {
                    log(TAG, rS03Ejg_garvofen_2.DrataVex(
                            new byte[] {}, ""));
                    // Marks the ad as on screen, which blocks loadAd until close or show error.
                    showing = true;
                    loading = false;

                    // Passes the unit id twice to the tracker, with an ad value of 0 and empty
                    // hash and scene.
                    logAd(rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            ad.getUnitId(),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), 0, "", "",
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            ad.getUnitId());

                    if (listener != null) {
                        listener.onRewardedAdShowed(ad);
                    }
                }

                @Override
                public void onRewardedAdShowError(AdflyAd ad, AdError e) {
                    log(TAG, rS03Ejg_garvofen_2.DrataVex(
                            new byte[] {}, "") + e);
                    // Clears loading and the timeout and releases the showing flag so a new load
                    // can start.
                    cancelTimeout();
                    showing = false;

                    if (listener != null) {
                        listener.onRewardedAdShowError(ad, e);
                    }
                }

                @Override
                public void onRewardedAdCompleted(AdflyAd ad) {
                    log(TAG, rS03Ejg_garvofen_2.DrataVex(
                            new byte[] {}, ""));

                    logAd(rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            ad.getUnitId(),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), 0, "", "",
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            ad.getUnitId());

                    if (listener != null) {
                        listener.onRewardedAdCompleted(ad);
                    }
                }

                @Override
                public void onRewardedAdClosed(AdflyAd ad) {
                    log(TAG, rS03Ejg_garvofen_2.DrataVex(
                            new byte[] {}, ""));
                    // Released before the listener runs, so a listener that calls checkReady
                    // during close can already start a load.
                    showing = false;

                    logAd(rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            ad.getUnitId(),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), 0, "", "",
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            ad.getUnitId());

                    if (listener != null) {
                        listener.onRewardedAdClosed(ad);
                    }

                    // Reloads right after each close so a new ad is ready for the next show,
                    // unless another guard in loadAd blocks it.
                    loading = false;
                    loadAd();
                }

                @Override
                public void onRewardedAdClick(AdflyAd ad) {
                    log(TAG, rS03Ejg_garvofen_2.DrataVex(
                            new byte[] {}, ""));

                    logAd(rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            ad.getUnitId(),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), 0, "", "",
                            rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""),
                            ad.getUnitId());

                    if (listener != null) {
                        listener.onRewardedAdClick(ad);
                    }
                }
            });
        }

        // Flags are set before loadAd because the SDK may call back before this method returns.
        showing = false;
        loading = true;
        rewardedVideoAd.loadAd();

        // If no callback arrives within 8000 ms, the runnable clears loading so that a later
        // loadAd can try again.
        mHandler.postDelayed(runnable, 8000);

        log(TAG, rS03Ejg_garvofen_2.DrataVex(
                new byte[] {}, ""));
    }

    /**
     * Replaces any earlier listener; with null, events are still tracked but not forwarded.
     */
    public void setRewardedAdListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports whether an ad can be shown now; if not, it asks for a load, which may be skipped by
     * loadAd's guards, and returns false.
     */
    public boolean checkReady() {
        boolean ready = isReady();
        if (ready) {
            return true;
        } else {
            loadAd();
            return false;
        }
    }

    /**
     * Does nothing when no ad is ready, and it does not start a load; call checkReady for that.
     */
    public void show() {
        boolean ready = isReady();
        if (ready) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Forwards all ten arguments unchanged to AdTracker.logAd.
     */
    private void logAd(String event, String msg, String adId, String adName,
            String adType, double adValue, String adHash, String scene,
            String unitPlatform, String unitId) {
        AdTracker.logAd(event, msg, adId, adName, adType, adValue, adHash,
                scene,
                unitPlatform, unitId);
    }

}
