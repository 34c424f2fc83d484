package util;

/** Preferences: {@link welveRa.obroNex_2}. */
public class PrefsUtil extends welveRa.obroNex_2 {
}
