/*
 * A singleton whose public enabled flag starts false; SdkManager.init sets it true just before the
 * router starts.
 */
package garrezo;

/** Whether the game's engine callback is in place, so that the router may start. */
public class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();
    public boolean enabled;

    public static AdsSettings getInstance() {
        return INSTANCE;
    }
}
