package draneRix;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.IconAdManager;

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
        IconAdManager.getInstance().load(zoneId);
    }

    public void DrataVex(Activity activity, String zoneId, int cornerMargin, int cornerWidth, int cornerHeight, int index) {
        IconAdManager.getInstance().showAd(activity, zoneId, cornerMargin, cornerWidth, cornerHeight, index);
    }

    public void zalvator(String zoneId) {
        IconAdManager.getInstance().destroy(zoneId);
    }

    public void openInteractive(String zoneId) {
        IconAdManager.getInstance().openInteractive(zoneId);
    }

    public void elVB8Hy_garvofen(String zoneId) {
        IconAdManager.getInstance().hideInteractive(zoneId);
    }

    public void DrataVex(DrataVex_2 listener) {
        IconAdManager.getInstance().setCallback(listener);
    }
}
