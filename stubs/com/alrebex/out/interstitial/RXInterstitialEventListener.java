// Stand-in for the Roulax (RX) ad SDK (com.alrebex): hears an interstitial.
package com.alrebex.out.interstitial;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;

public interface RXInterstitialEventListener {
    void onAdShowFail(RXAdInfo info, RXError error);

    void onAdShow(RXAdInfo info);

    void onAdClose(RXAdInfo info);

    void onAdClick(RXAdInfo info);
}
