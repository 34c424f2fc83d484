package welveRa;

/** Preferences, files and device helpers: {@link welveRa.AppUtils}. */
public class KeyValueStorage extends welveRa.AppUtils {
}
