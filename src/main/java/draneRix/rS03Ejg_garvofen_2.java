package draneRix;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.BeldaVik_2;

public class rS03Ejg_garvofen_2 {
    private static final rS03Ejg_garvofen_2 W8ITCLQ_garvofen = new rS03Ejg_garvofen_2();

    public static rS03Ejg_garvofen_2 yGRrf0L_garvofen() {
        return W8ITCLQ_garvofen;
    }

    private rS03Ejg_garvofen_2() {
    }

    public void welnoVel(String zoneId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        BeldaVik_2.VNZpSg6_garvofen().welnoVel(zoneId);
    }

    public void DrataVex(Activity activity, String zoneId, int cornerMargin, int cornerWidth, int cornerHeight, int index) {
        BeldaVik_2.VNZpSg6_garvofen().DrataVex(activity, zoneId, cornerMargin, cornerWidth, cornerHeight, index);
    }

    public void zalvator(String zoneId) {
        BeldaVik_2.VNZpSg6_garvofen().zalvator(zoneId);
    }

    public void openInteractive(String zoneId) {
        BeldaVik_2.VNZpSg6_garvofen().openInteractive(zoneId);
    }

    public void elVB8Hy_garvofen(String zoneId) {
        BeldaVik_2.VNZpSg6_garvofen().elVB8Hy_garvofen(zoneId);
    }

    public void DrataVex(DrataVex_2 listener) {
        BeldaVik_2.VNZpSg6_garvofen().DrataVex(listener);
    }
}
