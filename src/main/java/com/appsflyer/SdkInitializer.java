/*
 * Starts the SDK layer once per process. It sets up tracking, hooks attribution changes to a
 * facade refresh, and starts the analytics, attribution and ad SDKs. It then starts one of two
 * socket stacks, chosen by CalmeLia_2. The shared Gson instance here is also the one
 * BaseModel.parse uses.
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.HashMap;

public class SdkInitializer {
    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    /**
     * One Gson instance serves the whole process; a built Gson can be shared across threads.
     */
    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    private static boolean initialized = false;

    public static com.google.gson.Gson getGson() {
        return GSON;
    }

    public static void init(Application application, boolean logDebug) {

        // The keys come from ConfigManager: the first value is the SDK key and the second is the
        // attribution key, in the same order as the four-argument form.
        init(application, logDebug,
                MelroVan.ConfigManager.getInstance().getFirstValue(),
                MelroVan.ConfigManager.getInstance().getSecondValue());
    }

    public static void init(Application application, boolean logDebug, String sdkKey, String attributionKey) {
        // runs only once
        if(initialized)
            return;
        // Set before any other work, so a second call returns at once even if this one fails part
        // way.
        initialized = true;
        analytics.AdTracker.setLogDebug(logDebug);

        Log.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + MelroVan.ConfigManager.getInstance().getAppName() +
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") +
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        com.appsflyer.gson.RenvoVio_2.obroNex(MelroVan.ConfigManager.getInstance().getAppName(), false);

        // Registered before the attribution SDK is initialised further down, so a change reported
        // during start-up already reaches the facade.
        rS03Ejg_garvofen_2.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                sdk.SdkFacade.getInstance().refresh();
            }
        });
        sdk.SdkFacade.getInstance().initSdk(application);

        // When the list filter reports a block, the tracker is switched off before the analytics
        // and attribution SDKs start.
        if (symeNix.ListFilter.getInstance().isBlocked()) {
            analytics.AdTracker.setTrackerEnabled(false);
        }

        rS03Ejg_garvofen_2.init(application, attributionKey);
        draneRix_2.init(application, sdkKey);
        obroNex.AdsManager.getInstance().init(application);

        // CalmeLia_2 returns false here, so NetOpt never starts.
        if (CalmeLia_2.swwbfnK_garvofen()) {
            NetOptCtrl.getInstance().init(application);
        }

        manager.AdConfigManager.getInstance().init();

        // CalmeLia_2.PelreLor always returns true, so only this branch runs. Both branches start
        // the event bus before the connection and feature managers.
        if (CalmeLia_2.PelreLor()) {

            BradaRix.EventBus.getInstance().init();
            ZendeRo.ConnectionManager.getInstance().init();
            symeNix.EventHandler.getInstance().init();

            ZendeRo.ConnectionStateMachine.getInstance().init();
            ZendeRo.ReconnectManager.getInstance().init();
            purchase.PurchaseManager.getInstance().init();
            VellaZa.ServerTimeSync.getInstance().init();
            VellaZa.EventDispatcher.getInstance().init();

        } else {
            BradaRix.EventBus.getInstance().init();
            VellaZa.EventDispatcher.getInstance().init();
            connection.SocketClient.getInstance().init();

            connection.ConnectionManager.getInstance().init();
            connection.ReconnectManager.getInstance().init();

            VellaZa.ServerTimeSync.getInstance().init();
            billing.BillingManager.getInstance().init();
            VellaZa.DeepLinkHandler.getInstance().init();
        }

        // Unlike the Log.d call above, this goes through SdkLog and prints only when SdkLog is
        // enabled.
        SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + welveRa.AppUtils.getMetaData(application,
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")));

        // Double-brace initialisation: an anonymous HashMap subclass adds its two entries in an
        // instance initialiser before logMap receives the map.
        HashMap<String, Object> hashMap = new HashMap<String, Object>() {
            {
                put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            }
        };
        analytics.AdTracker.logMap(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), hashMap);

    }
}
