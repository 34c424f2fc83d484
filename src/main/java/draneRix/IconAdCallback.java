/*
 * Receives the icon ad manager's four events, each with one string argument named json.
 */
package draneRix;

public interface IconAdCallback {
    void onAdShown(String json);

    void onAdClicked(String json);

    void onAdClosed(String json);

    void onAdReady(String json);
}
