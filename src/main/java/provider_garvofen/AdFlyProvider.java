/*
 * Gates an icon network's shows with a FrequencyLimiter keyed on the network's name. Setting the
 * click-to-show cap also sets the limiter's maximum count, and each interactive open is recorded
 * as one show, so canShow turns false once that many have been recorded.
 */
package provider_garvofen;

import android.content.Context;

import com.appsflyer.ad.newbyear.icon.FrequencyLimiter;

/**
 * The AdFly icon network of the icon config. It also gates the icon shows: each interactive open
 * counts, and once its click-to-show cap is reached no more icons show.
 */
public class AdFlyProvider extends IconProvider {
    private final FrequencyLimiter limiter;

    public AdFlyProvider(Context context, String name) {
        super(context, name);
        limiter = new FrequencyLimiter(context, name);
    }

    @Override
    public void setC2s(int c2s) {
        super.setC2s(c2s);
        limiter.setMaxCount(c2s);
    }

    public boolean canShow() {
        return limiter.canShow();
    }

    public void notifyInteractiveOpen() {
        limiter.recordShown();
    }
}
