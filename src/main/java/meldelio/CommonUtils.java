package meldelio;

/** Preferences, files and device helpers: {@link welveRa.AppUtils}. */
public class CommonUtils extends welveRa.AppUtils {
}
