// Stand-in for the Roulax (RX) ad SDK (com.alrebex): hears a rewarded video.
package com.alrebex.out.reward;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;

public interface RXRewardVideoEventListener {
    void onAdShow(RXAdInfo info);

    void onAdClick(RXAdInfo info);

    void onAdClose(RXAdInfo info);

    void onRewarded(RXAdInfo info);

    void onAdShowFail(RXAdInfo info, RXError error);
}
