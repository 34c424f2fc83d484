// Stand-in for the Roulax (RX) ad SDK (com.alrebex): hears a splash ad.
package com.alrebex.out.splash;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;

public interface RXSplashEventListener {
    void onClick(RXAdInfo info);

    void onDismiss(RXAdInfo info);

    void onShowFailure(RXAdInfo info, RXError error);

    void onShowSuccess(RXAdInfo info);
}
