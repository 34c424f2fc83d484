/*
 * Holds the single state that is announced when the configuration changes.
 */
package api;

/** The state of the game server's data, as the purchase manager hears it. */
public class ApiStatus {
    public enum State {
        CONFIG_UPDATED
    }
}
