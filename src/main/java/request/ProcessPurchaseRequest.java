/*
 * Nests the purchase JSON text inside a details object.
 */
package request;

/** Sends a subscription purchase to the server. */
public class ProcessPurchaseRequest {
    public Details details;

    public static class Details {
        public String jsonData;
    }
}
