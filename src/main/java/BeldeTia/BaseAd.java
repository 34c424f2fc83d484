/*
 * Tracks how often one ad has been shown and decides whether it has reached a limit. Two counters
 * run side by side: a loop count kept only in memory, and a total count stored under a key that
 * the subclass supplies. The total is loaded in the constructor and written back on every
 * increment or reset. Subclasses call incrementCounts after each impression and check isLimited or
 * isAboutToLimit before showing.
 */
package BeldeTia;

import android.content.Context;
import android.util.Log;

public abstract class BaseAd {
    private final String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    /**
     * A limit of zero or less, including the default -1, turns that check off.
     */
    private int impressionLimit = -1;
    private int loopLimit = -1;
    private int loopCount = 0;
    /**
     * Impressions across sessions, read from and saved to storage; loopCount is never stored, so
     * it starts at zero for each new instance.
     */
    private int totalCount = 0;

    abstract String getStorageKey();

    protected String adId = "";
    private String network = "";
    private String placement = "";
    private String adType = "";
    private Context context;

    public BaseAd(Context context, String id) {
        this.context = context;
        this.adId = id;
        // adId has to be assigned first because getStorageKey runs here and subclasses build the
        // key from it; 0 is used when nothing is stored yet.
        this.totalCount = welveRa.AppUtils.getByKey(context, getStorageKey(), 0);
    }

    public void setPlacement(String p) {
        placement = p;
    }

    public String getPlacement() {
        return placement;
    }

    /**
     * Returns the Ad's ID
     * @return The Ad ID
     */
    public String getAdId() {
        return adId;
    }

    public void setNetwork(String name) {
        network = name;
    }

    public String getNetwork() {
        return network;
    }

    protected void setAdType(String type) {
        adType = type;
    }

    private void saveCount() {
        welveRa.AppUtils.putAndCommitKey(context, getStorageKey(), totalCount);
    }

    /**
     * Checks if the Ad has been limited
     * @return true if the Ad is limited
     */
    public boolean isLimited() {
        boolean show = false, show2 = false;

        if (loopLimit > 0) {
            // Example: with loopLimit 3, a loopCount of 3 limits the ad and a loopCount of 2 does
            // not.
            show = loopCount >= loopLimit;
        }

        if (impressionLimit > 0) {
            show2 = totalCount >= impressionLimit;
        }

        boolean limited = show || show2;
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adType + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adId + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + limited + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + loopCount + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + loopLimit + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + totalCount + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + impressionLimit);
        return limited;
    }

    /**
     * Checks if the Ad is about to limit
     * @return true if the Ad is about to limit
     */
    public boolean isAboutToLimit() {
        boolean show = false, show2 = false;

        if (loopLimit > 0) {
            // Checks one below each limit: with loopLimit 3, a loopCount of 2 already returns
            // true, one impression before isLimited would.
            show = loopCount >= loopLimit-1;
        }

        if (impressionLimit > 0) {
            show2 = totalCount >= impressionLimit-1;
        }

        boolean limited = show || show2;
        Log.v(TAG, adId + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + limited);
        return limited;
    }

    /**
     * Resets the impression count of this Ad
     */
    public void resetCounts() {
        loopCount = 0;
        // Clears both counters and stores the zero total; resetLoopCount clears only the in-memory
        // loop counter.
        totalCount = 0;
        saveCount();
    }

    public void resetLoopCount() {
        loopCount = 0;
    }

    public void setImpressionLimit(int limit) {
        impressionLimit = limit;
    }

    /**
     * Sets the loop limit, not the current loop count.
     */
    public void setLoopCount(int loops) {
        loopLimit = loops;
    }

    protected void incrementCounts() {
        // Each impression raises both counters and stores the new total at once.
        loopCount++;
        totalCount++;
        saveCount();
    }
}
