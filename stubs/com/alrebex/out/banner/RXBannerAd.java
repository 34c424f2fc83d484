// Stand-in for the Roulax (RX) ad SDK (com.alrebex): a loaded banner; rendering gives a plain view.
package com.alrebex.out.banner;

import android.app.Activity;
import android.view.View;

import com.alrebex.out.RXAdInfo;

public class RXBannerAd {
    private final Activity activity;
    private final RXAdInfo info;
    private RXBannerEventListener listener;

    public RXBannerAd(Activity activity, RXAdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public void setRXBannerListener(RXBannerEventListener listener) {
        this.listener = listener;
    }

    public void render() {
        View banner = new View(activity);
        banner.setBackgroundColor(0xFF16A085);
        listener.onRenderSuccess(banner);
        listener.onAdShow(info);
    }
}
