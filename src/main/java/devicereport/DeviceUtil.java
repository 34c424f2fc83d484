package devicereport;

/** Preferences, files and device helpers: {@link welveRa.obroNex_2}. */
public class DeviceUtil extends welveRa.obroNex_2 {
}
