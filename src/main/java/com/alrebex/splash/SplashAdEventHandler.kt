/*
 * Wraps a caller-supplied splash listener: each callback is passed on to it, then an analytics
 * event is sent carrying the current offer's unit, template and offer ids plus the request id.
 * setOfferSplash and setRequestId must be called before any callback, since both fields are
 * lateinit and every reporting path reads them. A successful show marks the offer as shown in the
 * repository and fires its impression urls. A click starts a jump through AdClickJumpHandler,
 * whose listener reports each jump stage, and fires the notice urls once per handler instance.
 */
package com.alrebex.splash

import com.alrebex.RXError
import com.alrebex.SdkCore
import com.alrebex.cache.database.entity.OfferSplash
import com.alrebex.cache.database.repository.OfferSplashRepository
import com.alrebex.click.AdClickJumpHandler
import com.alrebex.click.bean.ClickableBean
import com.alrebex.click.listener.ClickJumpListener
import com.alrebex.out.RXAdInfo
import com.alrebex.out.splash.RXSplashEventListener
import com.alrebex.rcommonlib.utils.RXLogUtil
import com.alrebex.tools.eventagent.EventAgent
import com.alrebex.utils.UrlTracker

import org.json.JSONArray
import org.json.JSONException

/**
 * Holds state for one ad at a time; the shown code never resets noticeSent, so a handler reused
 * for a new offer sends no notices for it.
 */
class SplashAdEventHandler : RXSplashEventListener {

    // Notice urls and the notice event are sent only for the first click
    private var noticeSent = false

    /**
     * Optional outer listener; when null, callbacks still send events and track urls but nothing
     * is passed on.
     */
    private var eventListener: RXSplashEventListener? = null

    /**
     * Every callback reads this, so any callback that runs before setOfferSplash throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offerSplash: OfferSplash

    /**
     * Same precondition as offerSplash, set through setRequestId.
     */
    private lateinit var requestId: String

    /**
     * The outer listener hears of the click first, then the click event goes out, then the jump
     * starts; the jump callbacks read offerSplash and requestId whenever they run, so values
     * replaced through the setters in between change what those events report.
     */
    override fun onClick(adInfo: RXAdInfo) {
        eventListener?.onClick(adInfo)

        EventAgent.sendEvent(
            "rx_splash_click",
            offerSplash.unitId,
            offerSplash.templateId,
            offerSplash.offerId,
            requestId,
            mutableMapOf<String, Any?>(
                "jump_url" to offerSplash.clickUrl,
                "open_type" to offerSplash.openType
            )
        )

        // A new handler is built on every click, so repeated clicks each start their own jump.
        val clickHandler = AdClickJumpHandler(SdkCore.getInstance().getContext(), offerSplash.unitId)
        clickHandler.handle(offerSplash, object : ClickJumpListener {
            override fun onStart(pClickableBeanInterface: ClickableBean?) {
                RXLogUtil.d("click onStart")
            }

            // This and the other three jump callbacks send the same payload plus unique_id from
            // the bean's adinfo, which is null when the bean or its adinfo is null.
            override fun onClickJumpFailure(
                pClickableBeanInterface: ClickableBean?,
                jumpResult: ClickableBean.JumpResult?
            ) {
                RXLogUtil.d("click onClickJumpFailure")

                EventAgent.sendEvent(
                    "rx_splash_jump_failure",
                    offerSplash.unitId,
                    offerSplash.templateId,
                    offerSplash.offerId,
                    requestId,
                    mutableMapOf<String, Any?>(
                        "jump_url" to offerSplash.clickUrl,
                        "open_type" to offerSplash.openType,
                        "unique_id" to pClickableBeanInterface?.adinfo?.uniqueId
                    )
                )
            }

            override fun onClickJumpSuccess(
                pClickableBeanInterface: ClickableBean?,
                jumpResult: ClickableBean.JumpResult?
            ) {
                RXLogUtil.d("click onClickJumpSuccess")
                EventAgent.sendEvent(
                    "rx_splash_jump_success",
                    offerSplash.unitId,
                    offerSplash.templateId,
                    offerSplash.offerId,
                    requestId,
                    mutableMapOf<String, Any?>(
                        "jump_url" to offerSplash.clickUrl,
                        "open_type" to offerSplash.openType,
                        "unique_id" to pClickableBeanInterface?.adinfo?.uniqueId
                    )
                )
            }

            override fun onJump2TargetFailure(
                pClickableBeanInterface: ClickableBean?,
                jumpResult: ClickableBean.JumpResult?
            ) {
                RXLogUtil.d("click onJump2TargetFailure")
                EventAgent.sendEvent(
                    "rx_splash_jump_target_failure",
                    offerSplash.unitId,
                    offerSplash.templateId,
                    offerSplash.offerId,
                    requestId,
                    mutableMapOf<String, Any?>(
                        "jump_url" to offerSplash.clickUrl,
                        "open_type" to offerSplash.openType,
                        "unique_id" to pClickableBeanInterface?.adinfo?.uniqueId
                    )
                )
            }

            override fun onJump2TargetSuccess(
                pClickableBeanInterface: ClickableBean?,
                jumpResult: ClickableBean.JumpResult?
            ) {
                RXLogUtil.d("click onJump2TargetSuccess")
                EventAgent.sendEvent(
                    "rx_splash_jump_target_success",
                    offerSplash.unitId,
                    offerSplash.templateId,
                    offerSplash.offerId,
                    requestId,
                    mutableMapOf<String, Any?>(
                        "jump_url" to offerSplash.clickUrl,
                        "open_type" to offerSplash.openType,
                        "unique_id" to pClickableBeanInterface?.adinfo?.uniqueId
                    )
                )
            }
        })

        // The click event and the jump above happen on every click; only what follows is gated.
        if (noticeSent) {
            return
        }

        noticeSent = true
        trackNotices(offerSplash)

        EventAgent.sendEvent(
            "rx_splash_notice",
            offerSplash.unitId,
            offerSplash.templateId,
            offerSplash.offerId,
            requestId,
            mutableMapOf<String, Any?>(
                "jump_url" to offerSplash.clickUrl,
                "open_type" to offerSplash.openType
            )
        )
    }

    override fun onDismiss(adInfo: RXAdInfo) {
        eventListener?.onDismiss(adInfo)
    }

    /**
     * The error's text goes in as the reason; unlike a successful show, the offer is not marked
     * shown and no impression urls fire.
     */
    override fun onShowFailure(adInfo: RXAdInfo, error: RXError) {
        eventListener?.onShowFailure(adInfo, error)

        EventAgent.sendEvent(
            "rx_splash_show_failure",
            offerSplash.unitId,
            offerSplash.templateId,
            offerSplash.offerId,
            requestId,
            mutableMapOf<String, Any?>("reason" to error.toString())
        )
    }

    override fun onShowSuccess(adInfo: RXAdInfo) {
        eventListener?.onShowSuccess(adInfo)

        EventAgent.sendEvent(
            "rx_splash_show_success",
            offerSplash.unitId,
            offerSplash.templateId,
            offerSplash.offerId,
            requestId,
            null
        )

        // The offer is recorded as shown before impressions are tracked; there is no once-only
        // flag here, so each onShowSuccess call tracks the impressions again.
        OfferSplashRepository.onOfferShown(offerSplash.offerId, offerSplash.unitId)
        trackImpressions(offerSplash)
    }

    /**
     * impressionUrl is parsed as a JSON array of urls, for example a two-element array gives two
     * track calls. A JSONException stops tracking silently at that point, so urls read before the
     * bad element have already been tracked.
     */
    private fun trackImpressions(offer: OfferSplash) {
        try {
            val ja = JSONArray(offer.impressionUrl)
            for (i in 0 until ja.length()) {
                val url = ja.getString(i)
                RXLogUtil.d("on track impress $url")
                UrlTracker.track(url)
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Same parsing and failure behaviour as trackImpressions, applied to noticeUrl.
     */
    private fun trackNotices(offer: OfferSplash) {
        try {
            val ja = JSONArray(offer.noticeUrl)
            for (i in 0 until ja.length()) {
                val url = ja.getString(i)
                RXLogUtil.d("on track click $url")
                UrlTracker.track(url)
            }
        } catch (e: JSONException) {
        }
    }

    fun setEventListener(eventListener: RXSplashEventListener?) {
        this.eventListener = eventListener
    }

    fun setOfferSplash(pOfferSplash: OfferSplash) {
        offerSplash = pOfferSplash
    }

    fun setRequestId(pRequestId: String) {
        requestId = pRequestId
    }

    /**
     * Goes through onDismiss so the outer listener is told first, then a dismiss event is sent
     * whose "way" field is the isClick flag as given.
     */
    fun reportDismiss(adInfo: RXAdInfo, isClick: Boolean) {
        onDismiss(adInfo)
        EventAgent.sendEvent(
            "rx_splash_dismiss",
            offerSplash.unitId,
            offerSplash.templateId,
            offerSplash.offerId,
            requestId,
            mutableMapOf<String, Any?>(
                "way" to isClick
            )
        )
    }
}
