package RennoRix;

import WelraVio.BeldaVik_2;

import java.io.IOException;

import rS03Ejg_garvofen.rS03Ejg_garvofen_2;
import yyqG8d5_garvofen.RenvoVio_2;
import yyqG8d5_garvofen.LaIRdDN_garvofen_2;
import yyqG8d5_garvofen.PX90vtC_garvofen_2;
import yyqG8d5_garvofen.BradaRix_2;
import yyqG8d5_garvofen.a7gPb6g_garvofen_2;
import yyqG8d5_garvofen.elVB8Hy_garvofen_2;
import yyqG8d5_garvofen.zalvator_2;

public class HttpHelper {

    public static String getSync(String url){
        String rs = null;
        try {
            BradaRix_2 client = new BradaRix_2();
            PX90vtC_garvofen_2 request = new PX90vtC_garvofen_2.rS03Ejg_garvofen_2().oC3G5wb_garvofen(url).wpi0x4v_garvofen();
            try {
                elVB8Hy_garvofen_2 response = client.obroNex(request).zWs1erS_garvofen();
                try {
                    rs = response.Z8an3vj_garvofen().string();
                } catch (Throwable throwable) {
                    if (response != null) {
                        try {
                            response.close();
                        } catch (Throwable th) {
                            throwable.addSuppressed(th);
                        }
                    }
                    throw throwable;
                }
                if (response != null) {
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logEvent(BeldaVik_2.getContext(), rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + url + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return rs;
    }

    public static void getAsync(String url, final RenvoVio_2 okCallBack){
        try {
            new BradaRix_2().obroNex(new PX90vtC_garvofen_2.rS03Ejg_garvofen_2().oC3G5wb_garvofen(url).wpi0x4v_garvofen()).rS03Ejg_garvofen(okCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String postSync(String action, String body){
        String rs = null;
        try {
            BradaRix_2 client = new BradaRix_2();
            LaIRdDN_garvofen_2 requestBody = LaIRdDN_garvofen_2.rS03Ejg_garvofen(zalvator_2.WtOh7ri_garvofen(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")), body);
            PX90vtC_garvofen_2 request = new PX90vtC_garvofen_2.rS03Ejg_garvofen_2().oC3G5wb_garvofen(action).obroNex(requestBody).wpi0x4v_garvofen();
            try {
                elVB8Hy_garvofen_2 response = client.obroNex(request).zWs1erS_garvofen();
                if (response.isSuccessful()) {
                    rs = response.Z8an3vj_garvofen().string();
                } else {
                    LogUtil.logEvent(BeldaVik_2.getContext(), rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + action);
                    throw new IOException(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + response);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logEvent(BeldaVik_2.getContext(), rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + action + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")+e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return rs;
    }

    public static void postAsync(String action, final RenvoVio_2 okCallBack){
        try {
            rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            BradaRix_2 client = new BradaRix_2();
            zalvator_2.WtOh7ri_garvofen(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            a7gPb6g_garvofen_2 body = new a7gPb6g_garvofen_2.rS03Ejg_garvofen_2().bViT8CW_garvofen();
            PX90vtC_garvofen_2 request = new PX90vtC_garvofen_2.rS03Ejg_garvofen_2().oC3G5wb_garvofen(action).obroNex(body).wpi0x4v_garvofen();
            try {
                client.obroNex(request).rS03Ejg_garvofen(okCallBack);//use async,if want sync,you can use execute
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
