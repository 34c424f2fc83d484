/*
 * Singleton that forwards JSON answers from the ad server to the AdCallbackRouter.
 */
package bridge;

import garrezo.AdCallbackRouter;

/**
 * Hands the ad server's answers to the game through the callback router: slot lists, request
 * statuses and records go as results, and the ad to show as such.
 */
public class ResultDispatcher {
    private static final ResultDispatcher INSTANCE = new ResultDispatcher();

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Ad lists, statuses and records all reach the router through the same setCurrency call; only
     * shouldShowAd takes a separate route.
     */
    public void saveAdList(String json) {
        AdCallbackRouter.getInstance().setCurrency(json);
    }

    public void saveStatus(String json) {
        AdCallbackRouter.getInstance().setCurrency(json);
    }

    public void saveRecords(String json) {
        AdCallbackRouter.getInstance().setCurrency(json);
    }

    public void shouldShowAd(String json) {
        AdCallbackRouter.getInstance().shouldShowAd(json);
    }
}
