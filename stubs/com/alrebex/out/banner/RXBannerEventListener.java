// Stand-in for the Roulax (RX) ad SDK (com.alrebex): hears a banner.
package com.alrebex.out.banner;

import android.view.View;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;

public interface RXBannerEventListener {
    void onAdClose(RXAdInfo info);

    void onAdClick(RXAdInfo info);

    void onAdShow(RXAdInfo info);

    void onRenderSuccess(View view);

    void onRenderFail(RXAdInfo info, RXError error);
}
