/*
 * String constants, each computed once by rS03Ejg_garvofen_2.DrataVex when the class first
 * initialises and fixed afterwards. They fall into two groups, BANNER to VIDEO and REQUEST to
 * CLOSE, which line up with the format and event arguments that AdEventReporter.report takes.
 */
package DrataVex;

public class AdEventTypes {
    public static final String BANNER       = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    public static final String NATIVE       = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    public static final String INTERSTITIAL = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    public static final String VIDEO        = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");

    /**
     * Second group; these values are shared, so changing one changes every caller that reads it.
     */
    public static final String REQUEST    = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    public static final String IMPRESSION = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    public static final String CLICK      = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    public static final String REVENUE    = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    public static final String REWARDED   = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    public static final String CLOSE      = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
}
