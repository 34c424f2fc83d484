/*
 * A purchase report as a pair of key and value strings.
 */
package garvofen;

/** What a purchase is reported as: its key and its product. */
class PurchaseModels {
    static class PurchaseResponse {
        String key;
        String value;
    }
}
