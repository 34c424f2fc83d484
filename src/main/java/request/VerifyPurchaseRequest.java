/*
 * A protocol.Request whose final data carries the order id, package name, product id and Play
 * purchase token.
 */
package request;

/** Asks the server over the game socket to verify a subscription purchase. */
public class VerifyPurchaseRequest extends protocol.Request {
    public final Data data = new Data();

    public static class Data {
        public String orderId;
        public String packageName;
        public String productId;
        public String purchaseToken;
    }
}
