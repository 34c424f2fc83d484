/*
 * A plain holder whose single field is the order's numeric id.
 */
package request;

/** Tells the server an order was delivered. */
public class ConsumeRequest {
    public long id;
}
