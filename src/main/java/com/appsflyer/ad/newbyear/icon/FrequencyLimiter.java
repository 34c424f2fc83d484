/*
 * Decides whether something may be shown again by combining a show-count cap with a cooldown after
 * the last show. Both the count and the last show time are stored per key through Helper and read
 * back in the constructor, so they outlive any one instance. Callers set the limits, ask canShow,
 * and call recordShown after each show, which saves at once.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.util.Log;

public class FrequencyLimiter {
    private final String TAG = rS03Ejg_garvofen.Strings.decode(new byte[]{}, "");
    private Context context;
    private static String keyPrefix = "";
    private String key;
    /**
     * Zero or below disables the count cap; the default -1 leaves it off.
     */
    private int maxCount = -1;
    /**
     * Cooldown length in seconds; zero or below disables it, and the default -1 leaves it off.
     */
    private long limitSeconds = -1;
    private int shownCount = 0;
    private long lastShownMillis = 0;

    static {
        keyPrefix = rS03Ejg_garvofen.Strings.decode(new byte[]{}, "");
    }

    public FrequencyLimiter(Context context, String key) {
        this.key = "";
        this.context = context;
        this.key = key;
        // The stored count and time use the same prefixed key, the time with a "_last" suffix,
        // matching what save writes.
        this.shownCount = Helper.getByKey(context, prefKey(), 0);
        this.lastShownMillis = Helper.getByKey(context, prefKey() + "_last", 0L);
    }

    private String prefKey() {
        return keyPrefix + key;
    }

    private void save() {
        Helper.putAndCommitKey(context, prefKey(), shownCount);
        Helper.putAndCommitKey(context, prefKey() + "_last", lastShownMillis);
    }

    // Limited while inside the cooldown after the last show, or once the show count reaches the maximum.
    private boolean isLimited() {
        long now = System.currentTimeMillis();
        // Example: with limitSeconds 30 and a show 20000 ms ago, 20000 <= 30000, so it is still
        // limited. At exactly 30000 ms it is also limited, and at 30001 ms it is not.
        boolean limitSecondLimited = limitSeconds > 0 && (now - lastShownMillis) <= limitSeconds * 1000;
        boolean limitCountLimited = maxCount > 0 && shownCount >= maxCount;
        boolean isLimited = limitCountLimited || limitSecondLimited;
        Log.v(TAG, rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + key + rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + isLimited + rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + (now - lastShownMillis) + rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + limitSeconds + rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + shownCount + rS03Ejg_garvofen.Strings.decode(new byte[]{}, "") + maxCount);
        return isLimited;
    }

    public void reset() {
        // Only the count is cleared. lastShownMillis is kept and saved, so a running cooldown
        // still applies after reset.
        shownCount = 0;
        save();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setLimitSeconds(int limitSeconds) {
        this.limitSeconds = limitSeconds;
    }

    public void recordShown() {
        shownCount++;
        lastShownMillis = System.currentTimeMillis();
        save();
    }

    public boolean canShow() {
        return !isLimited();
    }


}
