package welveRa;

/** Preferences, files and device helpers: {@link welveRa.AppUtils}. */
public class Prefs extends welveRa.AppUtils {
}
