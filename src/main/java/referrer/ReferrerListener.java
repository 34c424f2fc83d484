/*
 * Callback that receives a freshly fetched, non-empty install referrer string.
 */
package referrer;

public interface ReferrerListener {
    void onReferrerReceived(String referrer);
}
