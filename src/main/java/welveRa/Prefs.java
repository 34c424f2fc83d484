package welveRa;

/** Preferences, files and device helpers: {@link welveRa.obroNex_2}. */
public class Prefs extends welveRa.obroNex_2 {
}
