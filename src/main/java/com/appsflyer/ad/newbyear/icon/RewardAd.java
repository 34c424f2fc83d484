/*
 * Wraps an H5 page controller so that a caller hears its reward and close through one Listener.
 * load only installs the page callback, so the listener hears only events that the base controller
 * fires after that.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;

/** An icon's H5 reward page: {@link H5PageController}, heard as rewarded, then closed and dismissed. */
class RewardAd extends H5PageController {
    interface Listener {
        void onReward();

        void onClosed();

        void onDismissed();
    }

    RewardAd(Activity activity, AdData data) {
        super(activity, data);
    }

    void load(final Listener listener) {
        setCallback(new H5PageCallback() {
            @Override
            public void onRewardedClick() {
            }

            @Override
            public void onClose() {
                // A close always gives onClosed and then onDismissed, in that order.
                listener.onClosed();
                listener.onDismissed();
            }

            @Override
            public void onReward() {
                listener.onReward();
            }
        });
    }
}
