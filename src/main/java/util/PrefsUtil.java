package util;

/** Preferences: {@link welveRa.AppUtils}. */
public class PrefsUtil extends welveRa.AppUtils {
}
