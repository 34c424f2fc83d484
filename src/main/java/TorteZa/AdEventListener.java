package TorteZa;

import com.spin.ok.gp.utils.Error;

/**
 *
 * Callback interface for listening advertising events.
 *
 */
public interface AdEventListener {

    /**
     * Called when sdk initialize success.
     */
    void onInitSuccess();

    /**
     * Called when sdk initialize failed.
     * @param error - Failed reason
     */
    void onInitFailed(Error error);

    /**
     * Called after draw icon from server, ready to display to user in app.
     * @param placementId - Placement Id.
     */
    void onIconReady(String placementId);

    /**
     * Called when icon show failed.
     * @param placementId - Placement Id.
     * @param error Showing error.
     */
    void onIconShowFailed(String placementId, Error error);

    /**
     * Called when icon click.
     * @param placementId - Placement Id.
     */
    void onIconClick(String placementId);

    /**
     * Called when icon load failed.
     * @param placementId - Placement Id.
     * @param error Load error.
     */
    void onIconLoadFailed(String placementId, Error error);

    /**
     * Called when interactiveInfo ad to display success
     *
     * @param placementId - Placement Id.
     */
    void onInteractiveOpen(String placementId);

    /**
     * Called when interactiveInfo ad to close.
     *
     * @param placementId - Placement Id.
     */
    void onInteractiveClose(String placementId);

    /**
     * Called when interactive ad open failed.
     * @param placementId - Placement Id.
     * @param error Open error.
     */
    void onInteractiveOpenFailed(String placementId, Error error);

    /**
     * Called when offerWall ad to display success
     * @param placementId - Placement Id.
     */
    void onOfferWallOpen(String placementId);

    /**
     * Called when offerWall ad to close.
     * @param placementId - Placement Id.
     */
    void onOfferWallClose(String placementId);

    /**
     * Called when offerWall ad to display failed
     * @param placementId - Placement Id.
     * @param error open error.
     */
    void onOfferWallOpenFailed(String placementId, Error error);
}
