/*
 * Reports the inherited logger's isEnabled() as the debug flag.
 */
package util;

/** The logger under the name some callers use: {@link com.appsflyer.SdkLog}. */
public class LogUtils extends com.appsflyer.SdkLog {
    public static boolean isDebug() {
        return isEnabled();
    }
}
