/*
 * Holds the two reply fields as public members, with no checks and no defaults beyond Java's.
 */
package response;

/** The server's answer: its error code (0 is OK) and message. */
public class ProcessPurchaseResponse {
    public int errorCode;
    public String message;
}
