package storage_garvofen;

/** Preferences: {@link welveRa.AppUtils}. */
public class BoolPrefs extends welveRa.AppUtils {
}
