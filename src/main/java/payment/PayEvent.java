/*
 * Plain data holder for a pushed payment result: a type string and the result as JSON text.
 */
package payment;

/** A payment result the server pushes: its type and its JSON. */
public class PayEvent {
    public String type;
    public String result;
}
