package CalvoLin;

import android.app.Activity;

import com.appsflyer.URPleZI_garvofen_2;

/** The LayaAir bridge's state: whether the game has called init, the ids it gave, and the game activity. */
public class BeldaVik_2 {
    private static final BeldaVik_2 INSTANCE = new BeldaVik_2();

    public boolean lkFF8St_garvofen = false;
    int skuid;
    String guid;
    String fromcpid;

    public static BeldaVik_2 LMK9sDW_garvofen() {
        return INSTANCE;
    }

    public void PelreLor(int skuid, String guid, String fromcpid) {
        this.skuid = skuid;
        this.guid = guid;
        this.fromcpid = fromcpid;
    }

    public Activity getActivity() {
        return URPleZI_garvofen_2.getActivity();
    }
}
