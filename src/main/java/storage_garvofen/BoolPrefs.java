package storage_garvofen;

/** Preferences: {@link welveRa.obroNex_2}. */
public class BoolPrefs extends welveRa.obroNex_2 {
}
