/*
 * Inherits the context holder and asks quavoZa_2 whether initialization has finished.
 */
package sdk_garvofen;

/** The context holder, {@link com.appsflyer.AppContextHolder}, and whether MAX has started. */
public class AdSdk extends com.appsflyer.AppContextHolder {
    public static boolean isInitialized() {
        return com.appsflyer.quavoZa_2.isInitialized();
    }
}
