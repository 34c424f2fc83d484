package analytics;

/** Preferences: {@link welveRa.AppUtils}. */
class Prefs extends welveRa.AppUtils {
}
