// Stand-in for the Roulax (RX) ad SDK (com.alrebex): a loaded rewarded video; a show tells shown,
// rewarded and closed on the main looper.
package com.alrebex.out.reward;

import android.os.Handler;
import android.os.Looper;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;

public class RXRewardVideoAd {
    private final RXAdInfo info;
    private RXRewardVideoEventListener listener;
    private boolean ready = true;

    public RXRewardVideoAd(RXAdInfo info) {
        this.info = info;
    }

    public void setRewardVideoEventListener(RXRewardVideoEventListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                listener.onAdShowFail(info, new RXError("already shown"));
                return;
            }
            ready = false;
            listener.onAdShow(info);
            listener.onRewarded(info);
            listener.onAdClose(info);
        });
    }

    public void release() {
        ready = false;
        listener = null;
    }
}
