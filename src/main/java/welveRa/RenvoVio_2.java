package welveRa;

import com.appsflyer.URPleZI_garvofen_2;

/** Started once the game has started: the socket may now connect, and the connection is checked. */
public class RenvoVio_2 {
    private static final RenvoVio_2 INSTANCE = new RenvoVio_2();

    public static RenvoVio_2 wxZ5VfL_garvofen() {
        return INSTANCE;
    }

    public void nfzd3KX_garvofen() {
        URPleZI_garvofen_2.enabled = true;
        BradaRix.rS03Ejg_garvofen_2.oC3G5wb_garvofen().rS03Ejg_garvofen(BradaRix.DrataVex_2.ulJH4Uj_garvofen, null);
    }
}
