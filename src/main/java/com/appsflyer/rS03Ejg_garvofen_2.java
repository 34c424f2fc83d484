package com.appsflyer;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The attribution wrapper over Adjust: it starts the SDK with the attribution key, forwards the app's
 * resume and pause, and tracks the SDK's events under the Adjust tokens that remote config maps them to.
 */
public class rS03Ejg_garvofen_2 {
    private static OnAttributionChangedListener attributionListener;
    private static Map<String, String> eventTokens = new HashMap<>();

    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionListener = listener;
    }

    public static void init(Application application, String key) {
        AdjustConfig config = new AdjustConfig(application, key, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setOnAttributionChangedListener(attributionListener);
        Adjust.onCreate(config);
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    /** The event name to Adjust token map of remote config. */
    public static void rS03Ejg_garvofen(Map<String, String> tokens) {
        eventTokens = new HashMap<>(tokens);
    }

    /** Tracks an event by name. */
    public static void DrataVex(String event) {
        String token = eventTokens.get(event);
        if (token != null) {
            Adjust.trackEvent(new AdjustEvent(token));
        }
    }

    /** Tracks a purchase event by name, with its revenue. */
    public static void rS03Ejg_garvofen(String event, double revenue, String currency, String orderId) {
        String token = eventTokens.get(event);
        if (token != null) {
            AdjustEvent adjustEvent = new AdjustEvent(token);
            adjustEvent.setRevenue(revenue, currency);
            adjustEvent.setOrderId(orderId);
            Adjust.trackEvent(adjustEvent);
        }
    }

    /** The attribution id. */
    public static String rS03Ejg_garvofen() {
        return Adjust.getAdid();
    }

    /** The network the install is attributed to. */
    public static String getRdType() {
        AdjustAttribution attribution = Adjust.getAttribution();
        return attribution == null ? "" : attribution.network;
    }
}
