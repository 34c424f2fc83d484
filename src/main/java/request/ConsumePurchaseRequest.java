/*
 * A protocol.Request whose data carries the order id; data is final, so it is created with the
 * request and never replaced.
 */
package request;

/** Tells the server over the game socket that an order was delivered. */
public class ConsumePurchaseRequest extends protocol.Request {
    public final Data data = new Data();

    public static class Data {
        public String orderId;
    }
}
