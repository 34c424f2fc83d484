/*
 * A protocol.Request whose final data holds the SKU as JSON text, the price string and the package
 * name.
 */
package request;

/** Creates the server's order for an in-app purchase over the game socket. */
public class CreateOrderRequest extends protocol.Request {
    public final Data data = new Data();

    public static class Data {
        public String skuJson;
        public String billPrice;
        public String packageName;
    }
}
