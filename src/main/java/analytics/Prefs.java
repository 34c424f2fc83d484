package analytics;

/** Preferences: {@link welveRa.obroNex_2}. */
class Prefs extends welveRa.obroNex_2 {
}
