// Stand-in for the Roulax (RX) ad SDK (com.alrebex), called members only: it starts on the main
// looper and hands out the ad loader.
package com.alrebex

import android.os.Handler
import android.os.Looper
import com.alrebex.out.RXSdkAd

object RXSDK {
    interface RXSDKInitListener {
        fun onSDKInitSuccess()

        fun onSDKInitFailure(error: RXError)
    }

    @Volatile
    var appId: String? = null
        private set

    fun init(appId: String, listener: RXSDKInitListener) {
        this.appId = appId
        Handler(Looper.getMainLooper()).post { listener.onSDKInitSuccess() }
    }

    fun isInitialized(): Boolean = appId != null

    fun createRXSdkAd(): RXSdkAd = RXSdkAd()
}
