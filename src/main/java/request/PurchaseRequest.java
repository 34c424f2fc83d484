/*
 * A plain holder whose only field is the product's numeric id.
 */
package request;

/** Creates the server's order for a product. */
public class PurchaseRequest {
    public long id;
}
