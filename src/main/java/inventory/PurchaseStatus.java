/*
 * A JSON-mapped order status whose purchase pairs a sku with a PendingPurchase.Request.
 */
package inventory;

import request.PendingPurchase;

/** The server's word on an order: its status, id and purchase. */
public class PurchaseStatus {
    public int status;
    public long id;
    public Purchase purchase;

    public static class Purchase {
        public String sku;
        public PendingPurchase.Request request;
    }
}
