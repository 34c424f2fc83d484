// Stand-in for the Adjust attribution SDK (com.adjust.sdk), called members only. It starts with a
// device id of its own, attributes the install as organic (no campaign reaches this machine), and
// keeps the events it is given where a test can read them.
package com.adjust.sdk;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    static String adid;
    static AdjustConfig config;
    static AdjustAttribution attribution;
    static boolean resumed;
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
        attribution = new AdjustAttribution();
        attribution.network = "Organic";
        attribution.adid = adid;
        // Called at once inside onCreate here; real Adjust reports attribution later, after its
        // backend answers, and getAttribution is null until then.
        if (config.attributionListener != null) {
            config.attributionListener.onAttributionChanged(attribution);
        }
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null) {
            trackedEvents.add(event);
        }
    }

    /** The Adjust device id; null until the SDK has started. */
    public static String getAdid() {
        return adid;
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }
}
