/*
 * Singleton facade over the app's ad stack. init reads the extra params from the config manager,
 * runs report and SDK setup with them, and registers a network-option listener when reporting is
 * configured. After that, the public load, has, show and hide methods forward each call to the
 * BeldaVik.AdManager singleton, the PelreLor.ThirdPartyAds helpers or draneRix.IconAds. Calls
 * gated on CalmeLia_2.RenvoVio() do nothing, or return false, when that check is false. init is
 * where the waterfall manager and the third-party helpers are first initialized.
 */
package obroNex;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.CalmeLia_2;
import com.appsflyer.URPleZI_garvofen_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.appsflyer.quavoZa_2;
import com.ironsource.gold.GoldSourceVersionF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告统一管理的类
 */
public class AdsManager {

    /**
     * Log tag for init and initSdks, computed once at class load by DrataVex.
     */
    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    /**
     * The instance is created eagerly, and the private constructor keeps other code from making
     * another.
     */
    private static final AdsManager INSTANCE = new AdsManager();
    private boolean initialized = false;

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each of these three methods passes its listener to a different setter on the delegate: this
     * one to setBannerListener, removeListener to setInterstitialListener and setListener to
     * setRewardedListener.
     */
    public void addListener(obroNex.AdListener listener) {
        BeldaVik.AdManager.getInstance().setBannerListener(listener);
    }

    public void removeListener(obroNex.AdListener listener) {
        BeldaVik.AdManager.getInstance().setInterstitialListener(listener);
    }

    public void setListener(obroNex.AdListener listener) {
        BeldaVik.AdManager.getInstance().setRewardedListener(listener);
    }

    /**
     * When the extra-params map is null, SDK setup and the listener are skipped and only an error
     * is logged. The GoldSourceVersionF step at the end runs in either case.
     */
    public void init(Application application) {

        Map<String, String> idsMap = MelroVan.ConfigManager.getInstance().getExtraParams();
        //sdk 初始化
        if (idsMap != null) {
            // Fetched once and used twice: it is passed into quavoZa_2.rS03Ejg_garvofen, and it
            // decides whether the network-option listener is registered.
            boolean isSdkReportConfig = CalmeLia_2.swwbfnK_garvofen();
            quavoZa_2.rS03Ejg_garvofen(application, idsMap, isSdkReportConfig);
            //初始化 sdk
            initSdks(application, idsMap);

            //监听网络选项变化
            if (isSdkReportConfig) {
                // The callback does not apply the flag directly; it posts it to the handler from
                // DrataVex_2, and quavoZa_2.DrataVex applies it there. enable is final so the
                // Runnable can capture it.
                NetOptCtrl.getInstance().setNetOptListener(new NetOptListener() {
                    @Override
                    public void onEnable(final boolean enable) {
                        // An Exception from getting the handler or posting is printed rather than
                        // thrown back to the caller of onEnable.
                        try {
                            DrataVex_2.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    quavoZa_2.DrataVex(enable);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        } else {
            Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        }
        // This step has its own try, so an exception from the debug settings or from initialize is
        // printed and init still returns normally.
        try {
            if (CalmeLia_2.CalmeLia()) {
                // Runs only when CalmeLia_2.CalmeLia() is true. The debug settings are built and
                // applied first, then initialize is called with a DrataVex string and
                // CalmeLia_2.uWC5LPq_garvofen().
                GoldSourceVersionF.getInstance()
                        .setDebugSettings(com.ironsource.conf.DebugSettings.builder().setAssetsDex(true).setDevicePkgsDisable(true).build())
                        .initialize(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), CalmeLia_2.uWC5LPq_garvofen());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps run in this order: the waterfall manager is initialized first and unconditionally,
     * then the third-party ads if RenvoVio allows. Last, the app-open load runs only when
     * quavoZa_2.MelroVan() equals the DrataVex string it is compared with; otherwise only a debug
     * line is logged.
     */
    private void initSdks(Application application, Map<String, String> idsMap) {
        gartetra.AdWaterfallManager.getInstance().init();
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.init(application, idsMap, URPleZI_garvofen_2.FPFR8Cc_garvofen());
        }
        //如果开启了admob广告，则进行admob sdk初始化
        if (TextUtils.equals(quavoZa_2.MelroVan(), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
            Log.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            // Uses the same ids map that init received.
            com.appsflyer.ad.ctrl.admob.AppOpenAdManager.getInstance().load(application, idsMap);
        }else{
            Log.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        }


    }


    /**
     * Turns a flat JSON object into a string map. Null or empty input returns null, a parse
     * failure prints the stack trace and returns null, and empty keys are skipped. getString
     * coerces non-string values, so 5 becomes "5". For example, {"a":"x","":"y"} gives {a=x},
     * provided "x" differs from the excluded value.
     */
    private Map<String, String> parseJsonStrToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!TextUtils.isEmpty(key)) {
                    String value = jsonObject.has(key) ? jsonObject.getString(key) : "";
                    // Entries whose value equals this DrataVex string are left out of the map.
                    if (!TextUtils.equals(value, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                        map.put(key, value);
                    }
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The load methods only forward the id to the delegate's matching load call. Readiness is
     * queried separately through hasRewardedVideo and hasInterstitialAd.
     */
    public void loadRewardedVideo(String id) {
        BeldaVik.AdManager.getInstance().loadRewardedConfig(id);
    }

    public void loadInterstitial(String id) {
        BeldaVik.AdManager.getInstance().loadInterstitialConfig(id);
    }

    public void loadBanner(String id) {
        BeldaVik.AdManager.getInstance().loadBannerConfig(id);
    }

    /**
     * Binds the delegate to the activity and the container view. The activity-level third-party
     * init runs only when RenvoVio is true.
     */
    public void initBanner(Activity activity, ViewGroup viewGroup) {
        BeldaVik.AdManager.getInstance().init(activity, viewGroup);
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.init(activity);
        }
    }

    public boolean hasRewardedVideo(String id) {
        return BeldaVik.AdManager.getInstance().hasRewardedVideo(id);
    }

    public void loadAppOpen(String id) {
        BeldaVik.AdManager.getInstance().loadAppOpen(id);
    }

    public void showAppOpen(String id) {
        BeldaVik.AdManager.getInstance().showAppOpen(id);
    }

    /**
     * Calls showRewardedOrInterstitial on the delegate with the id; hiding the banner is done by
     * hideBanner.
     */
    public void closeBanner(String id) {
        BeldaVik.AdManager.getInstance().showRewardedOrInterstitial(id);
    }

    public void showRewardedVideo(String id) {
        BeldaVik.AdManager.getInstance().showRewardedVideo(id);
    }

    public boolean hasInterstitialAd(String id) {
        return BeldaVik.AdManager.getInstance().hasInterstitialAd(id);
    }

    public void showInterstitialAd(String id) {
        BeldaVik.AdManager.getInstance().showInterstitialAd(id);
    }

    /**
     * delay is passed through unchanged, and the delegate decides its unit.
     */
    public void showBannerAd(int delay) {
        BeldaVik.AdManager.getInstance().showBannerAd(delay);
    }

    public void hideBanner() {
        BeldaVik.AdManager.getInstance().hideBanner();
    }

    /**
     * All the AdFly, OkSpin and FlatAds calls below share one gate: when CalmeLia_2.RenvoVio() is
     * false they do nothing, and the ready checks return false.
     */
    public void adFlyShowIconAd(String id, int startX, int startY, int mWidth, int mHeight, boolean drawable) {
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.adFlyShowIconAd(id, startX, startY, mWidth, mHeight, drawable);
        }
    }

    public void adFlyHideIconAd(String id) {
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.adFlyHideIconAd(id);
        }
    }

    public void okSpinLoadIconAd(String id) {
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.okSpinLoadIconAd(id);
        }
    }

    public boolean okSpinIsIconReady(String id) {
        if (CalmeLia_2.RenvoVio()) {
            return PelreLor.ThirdPartyAds.okSpinIsIconReady(id);
        }
        return false;
    }

    public void okSpinShowIconAd(String id, int startX, int startY, int mWidth, int mHeight) {
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.okSpinShowIconAd(id, startX, startY, mWidth, mHeight);
        }
    }

    public void okSpinHideIconAd(String id) {
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.okSpinHideIconAd(id);
        }
    }

    public boolean okSpinIsInteractiveReady(String id) {
        if (CalmeLia_2.RenvoVio()) {
            return PelreLor.ThirdPartyAds.okSpinIsInteractiveReady(id);
        }
        return false;
    }

    public void okSpinOpenInteractive(String id) {
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.okSpinOpenInteractive(id);
        }
    }

    public void flatAdsShowIconAd(String id, int startX, int startY, int mWidth, int mHeight) {
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.flatAdsShowIconAd(id, startX, startY, mWidth, mHeight);
        }
    }

    public void flatAdsHideIconAd(String id) {
        if (CalmeLia_2.RenvoVio()) {
            PelreLor.ThirdPartyAds.flatAdsHideIconAd(id);
        }
    }

    /**
     * The newbyear methods call draneRix.IconAds directly, without the RenvoVio gate.
     */
    public void newbyearLoadIconAd(String id) {
        draneRix.IconAds.getInstance().load(id);
    }

    public void setNewbyearListener(draneRix.IconAdCallback listener) {
        draneRix.IconAds.getInstance().setCallback(listener);
    }

    public void newbyearShowIconAd(Activity activity, String id, int startX, int startY, int mWidth, int mHeight) {
        draneRix.IconAds.getInstance().show(activity, id, startX, startY, mWidth, mHeight);
    }

    /**
     * Hiding a newbyear icon maps to destroy(id).
     */
    public void newbyearHideIconAd(String id) {
        draneRix.IconAds.getInstance().destroy(id);
    }

    /**
     * The interactive calls take only the id, unlike show, which also needs the activity and the
     * icon bounds.
     */
    public void newbyearOpenInteractive(String id) {
        draneRix.IconAds.getInstance().openInteractive(id);
    }

    public void newbyearHideInteractive(String id) {
        draneRix.IconAds.getInstance().hideInteractive(id);
    }

}
