package ZendeRo;

import LkA1fxG_garvofen.W6S4rre_garvofen_2;
import LkA1fxG_garvofen.elVB8Hy_garvofen_2;
import LkA1fxG_garvofen.ky2q64p_garvofen_2;

import WelraVio.URPleZI_garvofen_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkInitializer;
import com.appsflyer.BeldeTia_2;

import dmiOMuA_garvofen.uWC5LPq_garvofen_2;

import oC3G5wb_garvofen.PelreLor_2;

public class ConnectionManager extends ky2q64p_garvofen_2 {
    private static String TAG = "";
    private static ConnectionManager instance;
    private PelreLor_2 socket;
    private String url = "";
    private boolean reloginPending = false;
    private String pendingUid = null;
    String[] urls;

    static {
        TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    }

    public String getUrl() {
        return url;
    }

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    // Picks the uid for the endpoint: from the stored uid, then a pending relogin uid, then a fallback.
    private String resolveUid() {
        String uid = URPleZI_garvofen_2.getUid();
        String deviceId;
        if (!TextUtils.isEmpty(uid)) {
            deviceId = extractUidSuffix(uid);
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deviceId);
        } else if (this.pendingUid != null) {
            deviceId = this.pendingUid;
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deviceId);
        } else {
            deviceId = welveRa.DrataVex_2.sJFrYKg_garvofen();
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deviceId);
        }
        return deviceId;
    }

    // Returns the last segment of the uid if it passes validation, otherwise an empty string.
    private String extractUidSuffix(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        if (!TextUtils.isEmpty(uid) && uid.contains(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
            String[] uidSegments = uid.split(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            if (uidSegments.length > 1) {
                String lastSegment = uidSegments[uidSegments.length - 1];
                if (welveRa.DrataVex_2.Je1pcAp_garvofen(lastSegment)) {
                    return lastSegment;
                }
                return "";
            }
            return "";
        }
        return "";
    }

    public void init() {
    }

    public void connect() {
        // A relogin request forces the endpoint list to be rebuilt.
        if (this.reloginPending) {
            this.urls = null;
        }
        if (this.urls == null) {
            this.urls = new String[MelroVan.ConfigManager.getInstance().getStringArray().length];
            String uidCurlStr = welveRa.rS03Ejg_garvofen_2.DrataVex(com.appsflyer.URPleZI_garvofen_2.getContext()) ? rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") : rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            for (int i = 0; i < this.urls.length; i++) {
                this.urls[i] = MelroVan.ConfigManager.getInstance().getStringArray()[i] + uidCurlStr;
                if (symeNix.ListFilter.getInstance().isEnabled()) {
                    this.urls[i] = this.urls[i] + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + resolveUid();
                }
                if (symeNix.ListFilter.getInstance().isAllowed()) {
                    if (symeNix.ListFilter.getInstance().isEnabled()) {
                        this.urls[i] = this.urls[i] + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                    } else {
                        this.urls[i] = this.urls[i] + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                    }
                }
            }
        }
        PelreLor_2 previous = this.socket;
        this.socket = null;
        if (previous != null) {
            previous.recycle();
        }
        sdk.SdkFacade.getInstance().trackSessionStart();
        oC3G5wb_garvofen.BeldaVik_2.u5ZIWId_garvofen().rS03Ejg_garvofen(this.urls, new oC3G5wb_garvofen.BeldaVik_2.DrataVex_2() {
            @Override
            public void rS03Ejg_garvofen(PelreLor_2 connection, elVB8Hy_garvofen_2 retryState) {
                Log.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                sdk.SdkFacade.getInstance().trackSessionEnd();
                ConnectionManager.this.reloginPending = false;
                ConnectionManager.this.pendingUid = null;
                ConnectionManager.this.url = connection.getUrl();
                ConnectionManager.this.socket = connection;
                connection.rS03Ejg_garvofen(ConnectionManager.this);
                ConnectionManager.this.rS03Ejg_garvofen(connection, retryState);
            }

            @Override
            public void UOODyYw_garvofen() {
                ConnectionManager.this.DrataVex(null, 0, "");
            }
        });
    }

    boolean send(String text) {
        W6S4rre_garvofen_2 current = this.socket;
        if (current == null) {
            return false;
        }
        return current.send(text);
    }

    public boolean sendMessage(sOEI9XA_garvofen.PelreLor_2 message) {
        if ((message instanceof dmiOMuA_garvofen.obroNex_2) || (message instanceof uWC5LPq_garvofen_2) || rS03Ejg_garvofen_2.ExSrwiL_garvofen().DK6vLzW_garvofen()) {
            return send(SdkInitializer.getGson().toJson(message));
        }
        return false;
    }

    @Override
    public void rS03Ejg_garvofen(W6S4rre_garvofen_2 connection, elVB8Hy_garvofen_2 retryState) {
        if (this.socket != connection) {
            return;
        }
        BeldeTia_2.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.sAGGcbi_garvofen, null);
    }

    @Override
    public void rS03Ejg_garvofen(W6S4rre_garvofen_2 connection, String text) {
        if (this.socket != connection) {
            return;
        }
        BeldeTia_2.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        sOEI9XA_garvofen.obroNex_2 net = SdkInitializer.getGson().fromJson(text, sOEI9XA_garvofen.obroNex_2.class);
        net.UkTDCQG_garvofen = text;
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.GC0IzIr_garvofen, net);
    }

    @Override
    public void rS03Ejg_garvofen(W6S4rre_garvofen_2 connection, int code, String reason) {
        if (this.socket != connection) {
            return;
        }
        BeldeTia_2.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
    }

    @Override
    public void DrataVex(W6S4rre_garvofen_2 connection, int code, String reason) {
        if (this.socket != connection) {
            return;
        }
        onClosed();
        BeldeTia_2.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.QTfH6Kw_garvofen, null);
    }

    private void onClosed() {
        this.socket = null;
    }

    @Override
    public void rS03Ejg_garvofen(W6S4rre_garvofen_2 connection, Throwable error, elVB8Hy_garvofen_2 retryState) {
        if (this.socket != connection) {
            return;
        }
        onClosed();
        BeldeTia_2.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.FTwSAA1_garvofen, null);
    }

    public void requestRelogin(String pendingUid) {
        this.reloginPending = true;
        this.pendingUid = pendingUid;
    }
}
