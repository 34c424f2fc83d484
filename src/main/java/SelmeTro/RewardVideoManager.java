/*
 * Wraps the RXSDK rewarded-video API in a single shared manager that initializes the SDK, preloads
 * an ad, shows it on request and forwards each load and playback event to one DrataVex_2 listener.
 * init must run first; its success callback posts the first loadAd to the main thread, and each
 * later load comes from checkAdReady or from the ad being closed. Two flags shared by all
 * callbacks gate loading: loading stops overlapping requests and showing blocks requests while an
 * ad is on screen. Every show, click, close and reward event also goes to AdTracker through logAd.
 */
package SelmeTro;

import analytics.AdTracker;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alrebex.RXError;
import com.alrebex.RXSDK;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.RXSdkAd;
import com.alrebex.out.reward.RXRewardVideoAd;
import com.alrebex.out.reward.RXRewardVideoEventListener;

public class RewardVideoManager {
    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    private Context mContext;
    /**
     * Set only by the SDK init callbacks; loadAd returns at once until it is true, so nothing
     * loads before initialization succeeds.
     */
    private boolean sdkInitialized = false;
    /**
     * Taken from the app's debuggable flag in init; it decides whether logDebug prints anything.
     */
    private boolean debug = false;

    private static RewardVideoManager instance = null;
    /**
     * Holds the most recently loaded ad; it is replaced on each load success and is never cleared.
     */
    private RXRewardVideoAd rewardVideoAd;
    private String adUnitId = null;
    /**
     * Only one listener is kept, and every forwarded event checks it for null, so events are
     * dropped until setListener is called.
     */
    private DrataVex_2 listener;

    /**
     * True from the start of a request until success, failure, the 8-second timeout, onAdShow or
     * onAdClose clears it.
     */
    private boolean loading = false;
    /**
     * True while an ad is displayed; loadAd refuses to start a request during that time.
     */
    private boolean showing = false;

    /**
     * Bound to the main looper, so the posted first load and the timeout runnable both run on the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // Clears the loading flag if a load request does not answer in time
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    private RewardVideoManager() {
    }

    /**
     * Creates the manager on the first call and returns that same object on every later call.
     */
    public static RewardVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }

    private void logDebug(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info, so debug logging follows the build type
     * rather than any setting in this class.
     */
    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Returns true only if an active network exists, reports itself available, and some network is
     * connected; any exception along the way yields false.
     */
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            if (cm == null) {
                return false;
            }

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null) {
                return false;
            }
            if (!activeNetwork.isAvailable()) {
                return false;
            }

            // On API 21 and later, every known network is scanned, not only the active one. If the
            // only connected network is a VPN, the scan finds nothing and the result is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = cm.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(network);
                    if (networkInfo != null) {
                        // A connected VPN alone does not count as network access
                        if (networkInfo.getType() != ConnectivityManager.TYPE_VPN
                                && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            } else {
                // Below API 21 the VPN filter is not applied, and any connected entry is enough.
                NetworkInfo[] allNetwork = cm.getAllNetworkInfo();
                if (allNetwork == null) return false;
                for (NetworkInfo info : allNetwork) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Stores the context and the ad unit, then starts the SDK. If appId is empty or matches the
     * checked string, the method logs and returns before the ad unit is stored, so loadAd will
     * keep returning early.
     */
    public void init(final Application application, String appId, String adUnitId) {
        mContext = application;
        debug = isDebuggable(mContext);

        if (TextUtils.isEmpty(appId) || TextUtils.equals(appId, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }

        // The unit is stored before the SDK starts, so it is already set when the success callback
        // triggers the first load.
        setAdUnitId(adUnitId);

        RXSDK.INSTANCE.init(appId, new RXSDK.RXSDKInitListener() {
            @Override
            public void onSDKInitSuccess() {
                Log.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                sdkInitialized = true;
                // The first load is posted to the main handler instead of being called directly,
                // so it runs on the UI thread whichever thread delivers the SDK callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
            }

            @Override
            public void onSDKInitFailure(RXError rxError) {
                Log.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + rxError.getMsg());
                // On failure nothing retries. sdkInitialized stays false, so every later loadAd
                // returns without doing anything until init is called again.
                sdkInitialized = false;
            }
        });
    }

    private void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Clearing the flag and cancelling the pending timeout together keeps a stale timeout from
     * firing during a later request.
     */
    private void resetLoading() {
        try {
            loading = false;
            mHandler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isRewardVideoReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    /**
     * The guards run in this order: SDK ready, a usable ad unit, no request in flight, network up,
     * no ad showing. Failing any of them returns silently, without calling the listener.
     */
    private void loadAd() {
        if (!sdkInitialized) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId) || TextUtils.equals(adUnitId, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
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

        // The flag is set before the request so that a second call arriving before the callback
        // returns at the loading check.
        loading = true;
        RXSDK.INSTANCE.createRXSdkAd().loadRewardVideo(adUnitId, new RXSdkAd.RXRewardVideoAdListener() {
            @Override
            public void success(final RXAdInfo rxAdInfo, final RXRewardVideoAd ad) {
                Log.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                // Success clears the flag and cancels the timeout before the new ad is stored.
                resetLoading();
                rewardVideoAd = ad;
                // The event listener is attached before listener.success runs, so an ad shown from
                // inside that callback still reports its events here.
                rewardVideoAd.setRewardVideoEventListener(new RXRewardVideoEventListener() {
                    @Override
                    public void onAdShow(RXAdInfo rxAdInfo) {
                        logDebug(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                        // Showing also clears loading. A close or show failure later gets a clean
                        // state, and loadAd stays blocked through the showing check while the ad
                        // is on screen.
                        showing = true;
                        loading = false;
                        String eventName = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adSource = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adUnit = rxAdInfo.getUnitId();
                        String network = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adFormat = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        // Revenue is always reported as 0, with empty currency and placement. Both
                        // the unit and the last logAd argument carry rxAdInfo.getUnitId().
                        double revenue = 0;
                        String currency = "";
                        String placement = "";
                        String networkPlacement = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

                        logAd(eventName, adSource, adUnit, network, adFormat, revenue, currency, placement, networkPlacement, rxAdInfo.getUnitId());

                        if (listener != null) {
                            listener.onAdShow(rxAdInfo);
                        }
                    }

                    @Override
                    public void onAdClick(RXAdInfo rxAdInfo) {
                        logDebug(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                        String eventName = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adSource = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adUnit = rxAdInfo.getUnitId();
                        String network = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adFormat = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        double revenue = 0;
                        String currency = "";
                        String placement = "";
                        String networkPlacement = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

                        logAd(eventName, adSource, adUnit, network, adFormat, revenue, currency, placement, networkPlacement, rxAdInfo.getUnitId());

                        if (listener != null) {
                            listener.onAdClick(rxAdInfo);
                        }
                    }

                    @Override
                    public void onAdClose(RXAdInfo rxAdInfo) {
                        logDebug(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                        // Clearing showing before the reload below is required; otherwise loadAd
                        // would return at its showing check.
                        showing = false;

                        String eventName = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adSource = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adUnit = rxAdInfo.getUnitId();
                        String network = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adFormat = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        double revenue = 0;
                        String currency = "";
                        String placement = "";
                        String networkPlacement = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

                        logAd(eventName, adSource, adUnit, network, adFormat, revenue, currency, placement, networkPlacement, rxAdInfo.getUnitId());

                        if (listener != null) {
                            listener.onAdClose(rxAdInfo);
                        }

                        // Closing resets the flag and requests the next ad right away, so an ad is
                        // usually preloaded for the next checkAdReady.
                        loading = false;
                        loadAd();
                    }

                    @Override
                    public void onRewarded(RXAdInfo rxAdInfo) {
                        logDebug(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                        String eventName = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adSource = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adUnit = rxAdInfo.getUnitId();
                        String network = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        String adFormat = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                        double revenue = 0;
                        String currency = "";
                        String placement = "";
                        String networkPlacement = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

                        logAd(eventName, adSource, adUnit, network, adFormat, revenue, currency, placement, networkPlacement, rxAdInfo.getUnitId());

                        if (listener != null) {
                            listener.onRewarded(rxAdInfo);
                        }
                    }

                    @Override
                    public void onAdShowFail(RXAdInfo rxAdInfo, RXError rxError) {
                        logDebug(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + rxError.getMsg());

                        // A show failure resets both flags but logs nothing to AdTracker and
                        // starts no new load. The next load comes from checkAdReady.
                        resetLoading();
                        showing = false;

                        if (listener != null) {
                            listener.onAdShowFail(rxAdInfo, rxError);
                        }
                    }
                });

                // The caller hears about success only after the ad and its event listener are in
                // place.
                if (listener != null) {
                    listener.success(rxAdInfo, ad);
                }
            }

            @Override
            public void failure(RXAdInfo rxAdInfo, RXError rxError) {
                Log.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + rxError.getMsg());
                // After a failed load, the flag and the timeout are cleared but no retry happens
                // here; the next checkAdReady starts one.
                resetLoading();
                if (listener != null) {
                    listener.failure(rxAdInfo, rxError);
                }
            }
        });
        // The timeout is armed after the request is issued. If neither success nor failure arrives
        // within 8000 ms, the runnable clears loading so a later call can retry.
        mHandler.postDelayed(runnable, 8000);

        logDebug(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
    }

    /**
     * Replaces any previous listener; passing null stops all forwarding.
     */
    public void setListener(DrataVex_2 listener) {
        this.listener = listener;
    }

    /**
     * Returns false whenever no ad is ready, even if this call has just started a load. For
     * example, the first call after init usually returns false while a request is in flight, and a
     * later call returns true once it completes.
     */
    public boolean checkAdReady() {
        if (isRewardVideoReady()) {
            return true;
        } else {
            loadAd();
        }
        return false;
    }

    /**
     * Does nothing if no ready ad exists; the caller should check checkAdReady first.
     */
    public void showAd() {
        if (isRewardVideoReady()) {
            rewardVideoAd.show();
        }
    }

    /**
     * Passes the values to AdTracker.logAd unchanged and in the same order.
     */
    private void logAd(String eventName, String adSource, String adUnit, String network, String adFormat, double revenue, String currency, String placement, String networkPlacement, String adId) {
        AdTracker.logAd(eventName, adSource, adUnit, network, adFormat, revenue, currency, placement, networkPlacement, adId);
    }

}
