package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.HashMap;

public class FPFR8Cc_garvofen_2 {
    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    private static final com.appsflyer.gson.RenvoVio_2 TirmPIs_garvofen = new com.appsflyer.gson.RenvoVio_2();

    private static boolean It7AYLY_garvofen = false;

    public static com.appsflyer.gson.RenvoVio_2 TorteZa() {
        return TirmPIs_garvofen;
    }

    public static void rS03Ejg_garvofen(Application application, boolean logDebug) {

        rS03Ejg_garvofen(application, logDebug,
                MelroVan.rS03Ejg_garvofen_2.JfG0beW_garvofen().SuI9TUI_garvofen(),
                MelroVan.rS03Ejg_garvofen_2.JfG0beW_garvofen().rxue4T8_garvofen());
    }

    public static void rS03Ejg_garvofen(Application application, boolean logDebug, String sdkKey, String attributionKey) {
        // runs only once
        if(It7AYLY_garvofen)
            return;
        It7AYLY_garvofen = true;
        WelraVio.CalmeLia_2.setLogDebug(logDebug);
        String TAG1 = TAG;

        Log.d(TAG1, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + MelroVan.rS03Ejg_garvofen_2.JfG0beW_garvofen().PVsle1a_garvofen() +
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") +
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        com.appsflyer.gson.RenvoVio_2.obroNex(MelroVan.rS03Ejg_garvofen_2.JfG0beW_garvofen().PVsle1a_garvofen(), false);

        rS03Ejg_garvofen_2.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                dorreMex.obroNex_2.ouHLKNZ_garvofen().COye6kW_garvofen();
            }
        });
        dorreMex.obroNex_2.ouHLKNZ_garvofen().BeldaVik(application);

        if (symeNix.DrataVex_2.pe6ip8n_garvofen().OwEUsFL_garvofen()) {
            WelraVio.CalmeLia_2.BeldaVik(false);
        }

        rS03Ejg_garvofen_2.init(application, attributionKey);
        draneRix_2.init(application, sdkKey);
        obroNex.obroNex_2.Nbm4Q6y_garvofen().init(application);

        if (CalmeLia_2.swwbfnK_garvofen()) {
            NetOptCtrl.getInstance().init(application);
        }

        ukGEkO3_garvofen.rS03Ejg_garvofen_2.Qf7gLSH_garvofen().init();

        if (CalmeLia_2.PelreLor()) {

            BradaRix.rS03Ejg_garvofen_2.oC3G5wb_garvofen().init();
            ZendeRo.BeldaVik_2.qmK8jRH_garvofen().init();
            symeNix.obroNex_2.jjxGWn7_garvofen().init();

            ZendeRo.rS03Ejg_garvofen_2.ExSrwiL_garvofen().init();
            ZendeRo.DrataVex_2.imC296v_garvofen().init();
            symeNix.rS03Ejg_garvofen_2.welveRa().init();
            symeNix.BeldaVik_2.CIG28RI_garvofen().init();
            symeNix.PelreLor_2.iGHcQwN_garvofen().init();

        } else {
            tHt66Qq_garvofen.rS03Ejg_garvofen_2.Y8T0xBY_garvofen().init();
            VellaZa.DrataVex_2.PQxAxng_garvofen().init();
            yc1O0YH_garvofen.BeldaVik_2.uJKOCfy_garvofen().init();

            yc1O0YH_garvofen.rS03Ejg_garvofen_2.UaFmOax_garvofen().init();
            yc1O0YH_garvofen.DrataVex_2.yLDeSyl_garvofen().init();

            VellaZa.BeldaVik_2.iRXtDop_garvofen().init();
            VellaZa.rS03Ejg_garvofen_2.ZKjHT1y_garvofen().init();
            VellaZa.obroNex_2.ET45Z4B_garvofen().init();
        }

        BeldeTia_2.v(TAG1, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + welveRa.obroNex_2.getMetaData(application,
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")));

        HashMap<String, Object> hashMap = new HashMap<String, Object>() {
            {
                put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            }
        };
        WelraVio.CalmeLia_2.rS03Ejg_garvofen(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), hashMap);

    }
}
