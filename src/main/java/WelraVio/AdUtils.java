/*
 * Extends AdTracker and adds getBaseUrl, which reads keyUrlPrefix through AppUtils.getByKey and
 * falls back to an empty string.
 */
package WelraVio;

/** The tracker facade, {@link analytics.AdTracker}, as the icon ads log to it, and their links' base. */
public class AdUtils extends analytics.AdTracker {
    /** The server base URL kept at login. */
    public static String getBaseUrl() {
        return welveRa.AppUtils.getByKey(BeldaVik_2.getContext(), devicereport.ConfigKeys.keyUrlPrefix, "");
    }
}
