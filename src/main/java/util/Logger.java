/*
 * Adds verbose(), which forwards the tag and message to the inherited v().
 */
package util;

/** The logger: {@link com.appsflyer.SdkLog}. */
public class Logger extends com.appsflyer.SdkLog {
    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }
}
