/*
 * Holds one shared manager (created on first call to getInstance) that keeps at most one app-open
 * ad, built from a unit id read out of a string map; each valid load recycles the ad already held
 * before replacing it.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class AppOpenAdManager {
    private final String TAG = rS03Ejg_garvofen.Strings.decode(new byte[]{}, "");
    private static AppOpenAdManager instance;

    private AdmobAppOpenAd appOpenAd = null;

    private AppOpenAdManager() {
    }

    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    public void load(Application app, Map<String, String> data) {
        if (data == null) {
            return;
        }
        String unitId = data.get(rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
        // A missing or empty unit id, or one equal to a fixed decoded value, returns early and
        // leaves the current ad untouched.
        if (TextUtils.isEmpty(unitId) || TextUtils.equals(unitId, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""))) {
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.recycle();
        }
        appOpenAd = new AdmobAppOpenAd(app, unitId);
    }

}
