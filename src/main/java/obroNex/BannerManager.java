/*
 * Manages one AppLovin MAX banner for the whole app. init stores the activity and optional
 * container, starts a load and computes a full-width bottom size. showBannerAd attaches the view
 * once and starts auto-refresh. A failed load turns the next show into a reload. reload and
 * changeAdUnitId recycle the wrapper and load again. The unit id must be set before init, or no
 * load starts. All state lives on the single INSTANCE, except the wrapper, which is static.
 */
package obroNex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerManager {

    /**
     * Assigned in the static block before INSTANCE exists, so log calls made during construction
     * would see the initial value.
     */
    private static String TAG = "";
    /**
     * At most one wrapper exists: loadAd returns early while this is set, and only reload clears
     * it.
     */
    private static DrataVex.BannerAdWrapper bannerAd;
    private static final BannerManager INSTANCE;

    static {
        TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
        INSTANCE = new BannerManager();
    }

    /**
     * Set only by init. Until then isAvailable is false and showBannerAd does nothing.
     */
    private Activity activity = null;
    /**
     * May be null. showBannerAd then adds the banner to the activity's content view instead.
     */
    private ViewGroup container = null;
    private AdListener listener = null;

    /**
     * Must be set through setAdUnitId or changeAdUnitId before init, or loadAd logs and returns.
     */
    private String adUnitId = "";
    private BannerManager() {
    }

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must run on the UI thread with a live activity. It stores both references that every later
     * show and reload depends on.
     */
    public void init(final Activity activity, final ViewGroup container) {

        this.activity = activity;
        this.container = container;

        // Starts loading before the size is known. That is harmless because width and height are
        // read only when showBannerAd adds the view.
        loadAd();

        // 设置banner的大小
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        // Keeps a 6.4:1 banner shape. For example, 1080 px wide gives 1080 / 6.4 = 168.75,
        // truncated to 168 px high.
        height = (int) ((float) width / 6.4f);
    }

    /**
     * Set by the failure callback and cleared at each new load attempt. showBannerAd converts it
     * into a reload instead of showing.
     */
    private boolean loadFailed = false;
    private int width;
    private int height;

    /**
     * Guards run in order: missing unit id, one rejected unit id from the string helper, and a
     * missing or finishing activity. Each guard logs and leaves the current wrapper untouched.
     */
    private void loadAd() {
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

        // Cleared before the existing-wrapper check, so a call made while a banner exists still
        // resets the failure flag.
        loadFailed = false;

        if (bannerAd != null) {
            return;
        }

        // The wrapper is bound to the activity from init, so a banner loaded for one activity is
        // never moved to another.
        bannerAd = new DrataVex.BannerAdWrapper(adUnitId, activity);
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdShow("");
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClosed("");
                }

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Recorded so the next showBannerAd call triggers a fresh load rather than
                // attaching a view with no ad.
                loadFailed = true;

                Log.e(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + error.getAdLoadFailureInfo());

                if (listener != null) {
                    listener.onAdFailed("");
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        bannerAd.loadAd();
    }

    /// 判断activity是否可用
    private boolean isAvailable() {
        return activity != null;
    }

    /**
     * Every path places the banner at the bottom at the width and height computed in init.
     */
    public void showBannerAd(int pos) {

        // After a failure this call only restarts loading and shows nothing. A later call is
        // needed to attach the new banner.
        if (loadFailed) {
            reload();

            return;
        }

        // Nothing is shown until a wrapper exists and init has supplied an activity.
        if (bannerAd == null || !isAvailable()) return;

        // 如果已经添加，则阻止重复添加
        if (bannerAd.getView().getParent() != null) {
            return;
        }

        // 添加banner
        if (this.container != null) {
            // FrameLayout and RelativeLayout containers get bottom-anchored layout params. Any
            // other container type is not added to.
            if (this.container instanceof FrameLayout) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                this.container.addView(bannerAd.getView(), params);
            } else if (this.container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.container.addView(bannerAd.getView(), params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.bottomMargin = 0;
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

                activity.addContentView(bannerAd.getView(), params);
            }
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.bottomMargin = 0;
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            activity.addContentView(bannerAd.getView(), params);
        }

        // Refresh starts only after the view is attached, and the early return for an attached
        // view stops it from starting twice.
        bannerAd.startAutoRefresh();
    }

    /**
     * Can run before init. The wrapper is then released, but no new load starts until an activity
     * exists.
     */
    public void reload() {
        if (bannerAd != null) {
            // Releases the old ad view before the static reference is cleared, so loadAd builds a
            // new wrapper instead of returning early.
            bannerAd.recycle();
            bannerAd = null;
        }

        if (isAvailable()) {
            loadAd();
        }
    }

    /**
     * May be null. Every callback checks for null before forwarding.
     */
    public BannerManager setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only stores the id. Loading waits for init, reload or changeAdUnitId.
     */
    public BannerManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Ignores an empty id or the current one. Otherwise it stores the new id and posts a reload.
     */
    public BannerManager changeAdUnitId(final String adUnitId) {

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

        // The reload is posted to the handler from TormeRix.AppRuntime, so the recycle and the new
        // load run on that handler's thread, not the caller's.
        TormeRix.AppRuntime.getHandler().post(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });

        return this;
    }

}
