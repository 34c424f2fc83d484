/*
 * Puts a full-screen H5PageView on top of an activity's content and relays its events to one
 * H5PageCallback. The view's listener forwards reward, rewarded-click and close events to the
 * controller. Close and recycle both run remove, which detaches and clears the view and then fires
 * onClose once. show and hide only toggle visibility and the view's countdown, so they do nothing
 * after removal.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class H5PageController {

    private H5PageView h5PageView;
    private H5PageCallback callback;

    public H5PageController(Activity activity, AdData adData) {
        if (h5PageView == null) {
            h5PageView = new H5PageView(activity, adData);
            h5PageView.setH5Listener(new H5PageView.H5PageListener() {
                @Override
                public void onReward() {
                    H5PageController.this.onReward();
                }

                @Override
                public void onRewardedClick() {
                    H5PageController.this.onRewardedClick();
                }

                @Override
                public void onClose() {
                    H5PageController.this.remove();
                }
            });
            // Both -1 values are MATCH_PARENT, so the page is added over the whole content area of
            // the activity.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
            activity.addContentView(h5PageView, lp);
        }
    }


    /**
     * Set this right after construction: if the countdown finishes before a callback is set, that
     * reward event is dropped.
     */
    public void setCallback(H5PageCallback h5PageCallback) {
        this.callback = h5PageCallback;
    }

    public void recycle() {
        remove();
    }


    /**
     * Makes the page visible again and runs the countdown from the full duration rather than
     * resuming it.
     */
    public void show() {
        if (h5PageView != null) {
            h5PageView.setVisibility(View.VISIBLE);
            h5PageView.restart();
        }
    }

    public void hide() {
        if (h5PageView != null) {
            // INVISIBLE keeps the view's layout space. Cancelling the timer here means no reward
            // can fire while the page is hidden.
            h5PageView.setVisibility(View.INVISIBLE);
            h5PageView.cancelTimer();
        }
    }

    /**
     * Both the back key and the close button reach here. Clearing the view's listener stops later
     * view events, and nulling the callback after onClose means a second call notifies no one.
     */
    private void remove() {

        if (h5PageView != null) {
            try {
                if (h5PageView.getParent() != null) {
                    ((ViewGroup) h5PageView.getParent()).removeView(h5PageView);
                }
                h5PageView.cancelTimer();
                h5PageView.listener = null;
                h5PageView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs even when the view was already gone, so the first remove on a controller
        // always delivers onClose if a callback is set.
        if (callback != null) {
            callback.onClose();
            callback = null;
        }
    }

    private void onReward() {
        if (callback != null) {
            callback.onReward();
        }
    }


    private void onRewardedClick() {
        if (callback != null) {
            callback.onRewardedClick();
        }
    }


    public interface H5PageCallback {

        void onRewardedClick();

        void onClose();

        void onReward();
    }


}
