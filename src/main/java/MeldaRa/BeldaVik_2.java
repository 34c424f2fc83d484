package MeldaRa;

public final class BeldaVik_2 {

    public static String userAgent() {
        return rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    }

    private BeldaVik_2() {}
}
