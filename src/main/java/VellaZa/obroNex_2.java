package VellaZa;

import com.appsflyer.URPleZI_garvofen_2;

/** The deep-link handler of the legacy stack: a deep link the server pushes is opened over the game. */
public class obroNex_2 {
    private static final obroNex_2 INSTANCE = new obroNex_2();

    public static obroNex_2 ET45Z4B_garvofen() {
        return INSTANCE;
    }

    public void init() {
    }

    public void VVKANpy_garvofen(String deeplink) {
        welveRa.obroNex_2.openUri(URPleZI_garvofen_2.getActivity(), deeplink);
    }
}
