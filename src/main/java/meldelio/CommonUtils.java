package meldelio;

/** Preferences, files and device helpers: {@link welveRa.obroNex_2}. */
public class CommonUtils extends welveRa.obroNex_2 {
}
