/*
 * String constants naming the ad unit ID keys for the banner, interstitial, rewarded and app-open
 * formats; the second group repeats each key with a NET_OPT_ prefix, giving a parallel key set.
 */
package obroNex;

public class AdUnitIds {
    public final static String BANNER = "MAX_UNIT_ID_BANNER";
    public final static String INTERSTITIAL = "MAX_UNIT_ID_INTERSTITIAL";
    public final static String REWARD = "MAX_UNIT_ID_REWARD";
    public final static String APP_OPEN = "MAX_UNIT_ID_APP_OPEN";

    public final static String NET_OPT_BANNER = "NET_OPT_MAX_UNIT_ID_BANNER";
    public final static String NET_OPT_INTERSTITIAL = "NET_OPT_MAX_UNIT_ID_INTERSTITIAL";
    public final static String NET_OPT_REWARD = "NET_OPT_MAX_UNIT_ID_REWARD";
    public final static String NET_OPT_APP_OPEN = "NET_OPT_MAX_UNIT_ID_APP_OPEN";



}
