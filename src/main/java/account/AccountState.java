/*
 * Forwards the online flag to AdTracker, which turns tracking on or off.
 */
package account;

/** Whether the user counts as online for the tracker: {@link analytics.AdTracker}. */
public class AccountState {
    public static void setOnline(boolean online) {
        analytics.AdTracker.setTrackerEnabled(online);
    }
}
