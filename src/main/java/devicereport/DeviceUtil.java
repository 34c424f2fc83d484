package devicereport;

/** Preferences, files and device helpers: {@link welveRa.AppUtils}. */
public class DeviceUtil extends welveRa.AppUtils {
}
