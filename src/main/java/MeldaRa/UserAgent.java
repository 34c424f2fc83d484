/*
 * Non-instantiable holder returning whatever string rS03Ejg_garvofen_2.DrataVex yields.
 */
package MeldaRa;

public final class UserAgent {

    public static String userAgent() {
        return rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    }

    private UserAgent() {}
}
