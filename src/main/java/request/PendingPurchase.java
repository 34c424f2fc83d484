/*
 * Wraps the purchase JSON, its signature and the package name in a nested request object.
 */
package request;

/** Sends a signed in-app purchase to the server. */
public class PendingPurchase {
    public Request request;

    public static class Request {
        public String jsonData;
        public String signature;
        public String packageName;
    }
}
