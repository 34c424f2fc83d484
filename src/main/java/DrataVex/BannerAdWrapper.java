/*
 * Wraps one MaxAdView. The constructor installs fixed listeners that pass every callback to the
 * optional adViewListener and revenueListener set later, and also report display, click and
 * revenue through AdEventReporter. Auto-refresh follows attachment: each load stops refresh when
 * the view has no parent and restarts it when attached but stopped. Callers add the view with
 * addTo, call loadAd, and tear down with recycle, which stops refresh, detaches and destroys the
 * view.
 */
package DrataVex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAdWrapper
{
    // region Private Properties

    private MaxAdView adView = null;
    /**
     * Mirrors the last startAutoRefresh or stopAutoRefresh call. Starting true means a first load
     * on an attached view does not call startAutoRefresh again.
     */
    private boolean autoRefreshEnabled = true;
    private MaxAdViewAdListener adViewListener;
    private MaxAdRevenueListener revenueListener;

    // endregion

    // region Constructor

    public BannerAdWrapper(final String adUnitId, final Activity activity)
    {
        this.adView = new MaxAdView(adUnitId, activity);
        // Registered once; the forwarding fields are read at callback time, so setListener and
        // setRevenueListener may be called at any point, and a null field only skips forwarding.
        adView.setListener(new MaxAdViewAdListener()
        {
            @Override
            public void onAdExpanded(final MaxAd ad)
            {
                if (adViewListener != null) {
                    adViewListener.onAdExpanded(ad);
                }
            }

            @Override
            public void onAdCollapsed(final MaxAd ad)
            {
                if (adViewListener != null) {
                    adViewListener.onAdCollapsed(ad);
                }
            }

            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                // Only keep refreshing while the banner is attached to a parent
                if (!isVisible()) {
                    // Example: a banner loaded before addTo has no parent, so refresh stops and
                    // the flag becomes false; the next load after addTo sees a parent with the
                    // flag false and restarts refresh.
                    stopAutoRefresh();
                }
                else if (!autoRefreshEnabled) {
                    startAutoRefresh();
                }

                if (adViewListener != null) {
                    adViewListener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                if (adViewListener != null) {
                    adViewListener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad)
            {
                if (adViewListener != null) {
                    adViewListener.onAdDisplayed(ad);
                }
                // Display, click and revenue are reported whether or not a listener is set; load,
                // hide and failure callbacks are only forwarded.
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                if (adViewListener != null) {
                    adViewListener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(final MaxAd ad)
            {
                if (adViewListener != null) {
                    adViewListener.onAdClicked(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                if (adViewListener != null) {
                    adViewListener.onAdDisplayFailed(ad, error);
                }
            }
        });
        adView.setRevenueListener(new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdEventReporter.report(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), ad);
            }
        });
    }

    // endregion

    // region Public Methods

    public void setListener(final MaxAdViewAdListener listener)
    {
        adViewListener = listener;
    }

    public void setRevenueListener(final MaxAdRevenueListener listener)
    {
        revenueListener = listener;
    }

    /**
     * Width and height go straight into FrameLayout params, so pixel sizes or
     * MATCH_PARENT/WRAP_CONTENT both work. ViewGroup throws if the view already has a parent, so
     * detach or recycle first.
     */
    public void addTo(FrameLayout layout, int width, int height)
    {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width, height
        );
        layout.addView(adView, params);
    }

    /**
     * True only when the view exists and has a parent; any exception counts as not visible. Having
     * a parent does not mean the view is on screen.
     */
    private boolean isVisible()
    {
        try {
            if (adView != null && adView.getParent() != null) {
                return true;
            }
        } catch (Exception e) { }
        return false;
    }

    public void loadAd()
    {
        if (adView != null) {
            adView.loadAd();
        }
    }

    public void stopAutoRefresh()
    {
        // The flag changes only together with the view call, so it keeps matching the view's
        // state.
        if (adView != null) {
            adView.stopAutoRefresh();
            autoRefreshEnabled = false;
        }
    }

    public void startAutoRefresh()
    {
        if (adView != null) {
            adView.startAutoRefresh();
            autoRefreshEnabled = true;
        }
    }

    public ViewParent getParent()
    {
        // Null while the view is not attached.
        return adView.getParent();
    }

    public View getView()
    {
        return adView;
    }

    // endregion

    // region Actions

    public void recycle()
    {
        // Refresh is stopped first, then the view is detached, then destroyed; an exception while
        // detaching is swallowed so destroy still runs.
        stopAutoRefresh();
        try {
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        } catch (Exception e) { }
        if (adView != null) {
            adView.destroy();
        }
    }

    public void clean() {

    }

    // endregion
}
