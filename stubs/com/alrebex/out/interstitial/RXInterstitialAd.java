// Stand-in for the Roulax (RX) ad SDK (com.alrebex): a loaded interstitial; a show tells shown and
// closed on the main looper.
package com.alrebex.out.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.alrebex.out.RXAdInfo;

public class RXInterstitialAd {
    private final RXAdInfo info;
    private RXInterstitialEventListener listener;

    public RXInterstitialAd(RXAdInfo info) {
        this.info = info;
    }

    public void setInterstitialEventListener(RXInterstitialEventListener listener) {
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow(info);
            listener.onAdClose(info);
        });
    }

    public void release() {
        listener = null;
    }
}
