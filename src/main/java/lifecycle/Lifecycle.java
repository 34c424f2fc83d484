/*
 * Only holds an enum; the phases carry no data or behaviour.
 */
package lifecycle;

/** The phases of the legacy game session. */
public class Lifecycle {
    public enum Phase {
        STARTING, READY, CLOSED
    }
}
