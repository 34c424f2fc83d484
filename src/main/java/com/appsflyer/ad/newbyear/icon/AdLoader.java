/*
 * Renames FrequencyLimiter's methods, each one a direct delegate; the constructor passes the
 * context and key straight through.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;

/** An icon ad's show cap: {@link FrequencyLimiter} under the names the icon manager uses. */
class AdLoader extends FrequencyLimiter {
    AdLoader(Context context, String key) {
        super(context, key);
    }

    void refresh() {
        reset();
    }

    void setIndex(int maxCount) {
        setMaxCount(maxCount);
    }

    void setTimeout(int limitSeconds) {
        setLimitSeconds(limitSeconds);
    }
}
