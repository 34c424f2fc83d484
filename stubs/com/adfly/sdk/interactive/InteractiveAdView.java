// Stand-in for the AdFly SDK (com.adfly.sdk): an interactive icon ad, a plain view of the size and
// unit it is shown with.
package com.adfly.sdk.interactive;

import android.content.Context;
import android.widget.FrameLayout;

public class InteractiveAdView extends FrameLayout {
    private String unitId;

    public InteractiveAdView(Context context) {
        super(context);
        setBackgroundColor(0xFFE67E22);
    }

    public void showAd(int width, int height, boolean drawable, String unitId) {
        this.unitId = unitId;
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public String getUnitId() {
        return unitId;
    }
}
