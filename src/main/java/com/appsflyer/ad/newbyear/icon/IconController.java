/*
 * Places a clickable icon view at given coordinates over an activity's content, inside a
 * full-screen transparent FrameLayout. On a click it acts by the config's type: it opens a URL,
 * opens a deep link (passing both the deep link and the URL), or loads and shows a reward ad. The
 * container, icon and reward ad are built lazily and torn down together by removeIcon. That
 * teardown runs automatically when showIcon is called for a different activity or a finishing one.
 * Shows, clicks and reward events are reported to IconRegistry, and shows also to the
 * FrequencyLimiter when one is set.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class IconController {

    private final String TAG = rS03Ejg_garvofen.Strings.decode(new byte[]{}, "");

    FrameLayout container;
    Icon icon;
    /**
     * Read by showIcon and onIconClick; while it is null, clicks return early without acting.
     */
    AdData config;
    RewardAd rewardAd;
    FrequencyLimiter frequencyLimiter;
    private Activity activity;

    public IconController() {
    }

    public void showIcon(Activity activity, int width, int height, int x, int y) {
        Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + width + rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + height + rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + x + rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + y);
        // The views and reward ad belong to the previous activity's window, so they are dropped
        // before the new activity is stored.
        if (this.activity != null && (this.activity.isFinishing() || this.activity != activity)) {
            Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
            removeIcon();
        }
        this.activity = activity;
        if (container == null) {
            Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
            try {
                container = new FrameLayout(this.activity);
                container.setBackgroundColor(0);
                // MATCH_PARENT in both directions with a transparent background, so only the icon
                // shows over the content.
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                this.activity.addContentView(container, params);
            } catch (Exception e) {
                Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        // An existing icon is reused, so its constructor keeps the size and config of the call
        // that created it.
        if (icon == null) {
            icon = new Icon(activity, config, width, height);
        }
        // When the icon is already attached it is only moved, and no further show is counted.
        if (icon.getParent() != null) {
            Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
            icon.setX(x);
            icon.setY(y);
        } else {
            Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                icon.setX(x);
                icon.setY(y);
                container.addView(icon, params);
                // A show is recorded only when the icon is newly attached, so repeated calls that
                // just reposition it don't use up the frequency limit.
                onIconShown();
            } catch (Exception e) {
                Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        // Set on every call, replacing any earlier listener.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClick();
            }
        });
    }

    public void removeIcon() {
        if (icon != null) {
            try {
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
                // The icon and container are nulled only if their removal throws nothing, so a
                // failed removal keeps the reference.
                icon = null;
            } catch (Exception e) {
                Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        // Tearing down the icon always releases the reward ad too.
        releaseRewardAd();
    }


    public void releaseRewardAd() {
        if (rewardAd != null) {
            rewardAd.recycle();
            rewardAd = null;
        }
    }

    public void showRewardAd() {
        if (rewardAd != null) {
            rewardAd.show();
        }
    }

    public void hideRewardAd() {
        if (rewardAd != null) {
            rewardAd.hide();
        }
    }

    public void onIconShown() {
        if (frequencyLimiter != null) {
            frequencyLimiter.recordShown();
        }
        IconRegistry.getInstance().register(this);
    }

    /**
     * Returns early without a config or a live activity. Otherwise it dispatches on config.type,
     * compared against three decoded constants.
     */
    public void onIconClick() {
        if (config == null) {
            Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(config.type, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(config.url)) {
                Helper.openUrl(activity, config.url);
            }
        } else if (TextUtils.equals(config.type, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(config.deepLink)) {
                Helper.openDeepLink(activity, config.deepLink, config.url);
            }
        } else if (TextUtils.equals(config.type, rS03Ejg_garvofen.Strings.decode(new byte[]{}, ""))) {
            // The first reward click creates and loads the ad. A later click, while the ad still
            // exists, calls show instead.
            if (rewardAd == null) {
                rewardAd = new RewardAd(activity, config);
                rewardAd.load(new RewardAd.Listener() {
                    @Override
                    public void onReward() {
                        onRewardEarned();
                    }

                    @Override
                    public void onClosed() {
                        onRewardClosed();
                    }

                    @Override
                    public void onDismissed() {
                        // Cleared without recycle, so the next reward click builds and loads a new
                        // RewardAd.
                        rewardAd = null;
                    }
                });
            } else {
                rewardAd.show();
            }
        }
        // Reached for any type, including one matching none of the three, so every click that
        // passes the checks unregisters this controller.
        IconRegistry.getInstance().unregister(this);
    }

    public void onRewardEarned() {
        IconRegistry.getInstance().markRewarded(this);
    }

    public void onRewardClosed() {
        IconRegistry.getInstance().markClosed(this);
    }

}
