/*
 * Declares two public string constants, MEDIATION and MISC, naming kinds of ad.
 */
package BeldeTia;

public class AdTypes {
    public final static String MEDIATION = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
        MISC = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
}
