/*
 * Holds one error-report key string, built by DrataVex at class load.
 */
package TormeRix;

public class ErrorKeys {
    public static final String REPORT_ERROR_KEY = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
}
