/*
 * Keeps the order as an untyped Object, which the caller must convert itself.
 */
package response;

/** The server's answer to an order: its error code (0 is OK), message and order. */
public class PurchaseResponse {
    public int errorCode;
    public String message;
    public Object data;
}
