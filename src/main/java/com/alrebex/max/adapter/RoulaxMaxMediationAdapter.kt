/*
 * Bridges the AppLovin MAX mediation adapter interfaces to RXSDK for rewarded, banner and
 * interstitial ads. initialize starts RXSDK with an app id from the server parameters. Each load
 * call takes the placement id and a bid floor from the response parameters, asks a new RXSdkAd to
 * load, and passes success or failure on to the MAX listener. Loaded rewarded and interstitial ads
 * are kept in fields so the matching show call can play them and onDestroy can release them, while
 * banners hand their rendered view straight to MAX. Each RX event listener maps RX callbacks one
 * to one onto MAX listener calls.
 */
package com.alrebex.max.adapter

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.applovin.impl.mediation.MaxRewardImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdViewAdapter
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.MaxInterstitialAdapter
import com.applovin.mediation.adapter.MaxRewardedAdapter
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MediationAdapterBase
import com.applovin.sdk.AppLovinSdk
import com.alrebex.RXError
import com.alrebex.RXSDK
import com.alrebex.out.RXAdInfo
import com.alrebex.out.RXSdkAd
import com.alrebex.out.banner.RXBannerAd
import com.alrebex.out.banner.RXBannerEventListener
import com.alrebex.out.interstitial.RXInterstitialAd
import com.alrebex.out.interstitial.RXInterstitialEventListener
import com.alrebex.out.reward.RXRewardVideoAd
import com.alrebex.out.reward.RXRewardVideoEventListener

class RoulaxMaxMediationAdapter(sdk: AppLovinSdk) : MediationAdapterBase(sdk), MaxRewardedAdapter, MaxAdViewAdapter, MaxInterstitialAdapter  {

    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private val TAG = this.javaClass.simpleName

    /**
     * Most recently loaded rewarded ad. It is written by the load success callback, read by
     * showRewardedAd and released in onDestroy, so a second load replaces the earlier reference.
     */
    private var videoAd: RXRewardVideoAd? = null
    private var interAd: RXInterstitialAd? = null

    private fun logger(msg:String) {
        Log.d(TAG,msg)
    }

    override fun initialize(
        parameters: MaxAdapterInitializationParameters?,
        activity: Activity?,
        onCompletionListener: MaxAdapter.OnCompletionListener?
    ) {

        // Null parameters, null server parameters or a missing app_id key all give null here and
        // fall through to the failure branch.
        val appId = parameters?.serverParameters?.getString("app_id")
        if (appId != null) {
            logger("initialize appId: $appId")

            // Completion is reported from the RXSDK callbacks, with an empty message on success
            // and the RX error text on failure.
            RXSDK.init(appId, object : RXSDK.RXSDKInitListener {
                override fun onSDKInitSuccess() {
                    onCompletionListener?.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "")
                }

                override fun onSDKInitFailure(error: RXError) {
                    onCompletionListener?.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, error.msg)
                }

            })
        }else {
            logger("initialize appId null")
            onCompletionListener?.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, "appId is null")
        }
    }

    /**
     * Releases the last stored interstitial and rewarded ad, if any; banners are not kept in a
     * field, so nothing here releases them.
     */
    override fun onDestroy() {
        logger("onDestroy")
        interAd?.release()
        videoAd?.release()
    }

    override fun getAdapterVersion(): String {
        return "21012"
    }

    override fun getSdkVersion(): String {
        return "2101"
    }

    override fun loadRewardedAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxRewardedAdapterListener?
    ) {
        if (parameters != null) {
            val bundle = parameters.customParameters
            val bidFloor = getBidFloor(bundle)
            logger("loadRewardedAd ${parameters.thirdPartyAdPlacementId} $bidFloor")

            // A fresh RXSdkAd is created for every request; the placement id comes from MAX's
            // third-party placement id.
            RXSDK.createRXSdkAd().loadRewardVideo(parameters.thirdPartyAdPlacementId, bidFloor, object : RXSdkAd.RXRewardVideoAdListener{
                override fun success(adInfo: RXAdInfo, videoAd: RXRewardVideoAd) {
                    // Stored before MAX is notified, so a show request made from
                    // onRewardedAdLoaded can already find the ad; the event listener is attached
                    // only after that notification.
                    this@RoulaxMaxMediationAdapter.videoAd = videoAd

                    listener?.onRewardedAdLoaded()
                    setRvListener(videoAd, listener)
                }

                override fun failure(adInfo: RXAdInfo, error: RXError) {
                    // RX load errors become MaxAdapterError code 0 carrying the RX message.
                    listener?.onRewardedAdLoadFailed(MaxAdapterError(0, error.msg))
                }

            })
        }else {
            // Null parameters are reported as BAD_REQUEST without calling RXSDK.
            listener?.onRewardedAdLoadFailed(MaxAdapterError.BAD_REQUEST)
        }
    }

    override fun showRewardedAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxRewardedAdapterListener?
    ) {
        // If no rewarded ad has been stored, videoAd is null and the elvis branch reports
        // AD_DISPLAY_FAILED instead of showing anything.
        videoAd?.show() ?: listener?.onRewardedAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED)
    }

    private fun setRvListener(videoAd:RXRewardVideoAd, listener: MaxRewardedAdapterListener?) {
        videoAd.setRewardVideoEventListener(object : RXRewardVideoEventListener {
            override fun onAdClick(adInfo: RXAdInfo) {
                listener?.onRewardedAdClicked()
            }

            override fun onRewarded(adInfo: RXAdInfo) {
                // Every reward is reported with MAX's default reward, not an amount taken from the
                // RX ad info.
                listener?.onUserRewarded(MaxRewardImpl.createDefault())
            }

            override fun onAdShowFail(adInfo: RXAdInfo, error: RXError) {
                listener?.onRewardedAdDisplayFailed(MaxAdapterError(0, error.msg))
            }

            override fun onAdShow(adInfo: RXAdInfo) {
                listener?.onRewardedAdDisplayed()
            }

            override fun onAdClose(adInfo: RXAdInfo) {
                listener?.onRewardedAdHidden()
            }
        })
    }

    override fun loadAdViewAd(
        parameters: MaxAdapterResponseParameters?,
        adFormat: MaxAdFormat,
        activity: Activity?,
        listener: MaxAdViewAdapterListener?
    ) {
        if (parameters != null) {
            // Banners need the Activity; if it is null, the elvis after let reports
            // INVALID_CONFIGURATION.
            activity?.let {
                val bundle = parameters.customParameters
                val bidFloor = getBidFloor(bundle)
                logger("loadAdViewAd ${parameters.thirdPartyAdPlacementId} $bidFloor")
                RXSDK.createRXSdkAd().loadBanner(it, parameters.thirdPartyAdPlacementId, bidFloor, object : RXSdkAd.RXBannerAdListener{
                    override fun success(adInfo: RXAdInfo, bannerAd: RXBannerAd) {
                        // Load success alone does not tell MAX the banner is loaded; that waits
                        // for onRenderSuccess in renderRXBanner, which supplies the view.
                        renderRXBanner(bannerAd, listener)
                    }

                    override fun failure(adInfo: RXAdInfo, error: RXError) {
                        listener?.onAdViewAdLoadFailed(MaxAdapterError(0, error.msg))
                    }

                })
            } ?: listener?.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION)
        } else {
            listener?.onAdViewAdLoadFailed(MaxAdapterError.BAD_REQUEST)
        }
    }

    private fun renderRXBanner(bannerAd: RXBannerAd, listener: MaxAdViewAdapterListener?) {
        bannerAd.setRXBannerListener(object : RXBannerEventListener {
            override fun onAdClose(pAdInfo: RXAdInfo) {
                listener?.onAdViewAdHidden()
            }

            override fun onAdClick(pAdInfo: RXAdInfo) {
                listener?.onAdViewAdClicked()
            }

            override fun onAdShow(pAdInfo: RXAdInfo) {
                listener?.onAdViewAdDisplayed()
            }

            // The rendered view is set to fill its MAX container before it is handed over as the
            // loaded ad view.
            override fun onRenderSuccess(pView: View) {
                pView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                listener?.onAdViewAdLoaded(pView)
            }

            override fun onRenderFail(pAdInfo: RXAdInfo, pError: RXError) {
                // Render failures use code 1, while load failures use code 0.
                listener?.onAdViewAdLoadFailed(MaxAdapterError(1, pError.msg))
            }

        })
        // The listener is attached before render is posted, so it is in place when render
        // callbacks fire; render runs on the main looper because it produces a View.
        Handler(Looper.getMainLooper()).post {
            bannerAd.render()
        }
    }

    override fun loadInterstitialAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxInterstitialAdapterListener?
    ) {
        if (parameters != null) {
            val bundle = parameters.customParameters
            val bidFloor = getBidFloor(bundle)

            logger("loadInterstitialAd ${parameters.thirdPartyAdPlacementId} $bidFloor")

            RXSDK.createRXSdkAd().loadInterstitial(parameters.thirdPartyAdPlacementId, bidFloor, object : RXSdkAd.RXInterstitialAdListener{
                override fun success(adInfo: RXAdInfo, interAd: RXInterstitialAd) {
                    // Kept for showInterstitialAd and onDestroy; as with rewarded ads, MAX hears
                    // of the load before the event listener is attached.
                    this@RoulaxMaxMediationAdapter.interAd = interAd

                    listener?.onInterstitialAdLoaded()
                    setInterListener(interAd, listener)
                }

                override fun failure(adInfo: RXAdInfo, error: RXError) {
                    listener?.onInterstitialAdLoadFailed(MaxAdapterError(0, error.msg))
                }

            })
        }else {
            listener?.onInterstitialAdLoadFailed(MaxAdapterError.BAD_REQUEST)
        }
    }

    override fun showInterstitialAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxInterstitialAdapterListener?
    ) {
        // If no interstitial has been stored, interAd is null and the elvis branch reports
        // AD_DISPLAY_FAILED.
        interAd?.show() ?: listener?.onInterstitialAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED)
    }

    private fun setInterListener(interAd: RXInterstitialAd, listener: MaxInterstitialAdapterListener?) {
        interAd.setInterstitialEventListener(object : RXInterstitialEventListener{
            override fun onAdShowFail(adInfo: RXAdInfo, error: RXError) {
                listener?.onInterstitialAdDisplayFailed(MaxAdapterError(0, error.msg))
            }

            override fun onAdShow(adInfo: RXAdInfo) {
                listener?.onInterstitialAdDisplayed()
            }

            override fun onAdClose(adInfo: RXAdInfo) {
                listener?.onInterstitialAdHidden()
            }

            override fun onAdClick(adInfo: RXAdInfo) {
                listener?.onInterstitialAdClicked()
            }

        })
    }

    private fun getBidFloor(bundle: Bundle): Double {
        return try {
            bundle.get("bid_floor").toString().toDouble()
        } catch (e:Exception) {
            e.printStackTrace()
            0.0
        }
    }
}
