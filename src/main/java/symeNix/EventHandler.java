package symeNix;

import android.text.TextUtils;

import org.json.JSONObject;

public class EventHandler implements BradaRix.obroNex_2 {

    private static EventHandler instance;

    public static EventHandler getInstance() {
        if (instance == null) {
            instance = new EventHandler();
        }
        return instance;
    }

    private EventHandler() {}

    public void init() {}

    @Override
    public void DrataVex(BradaRix.DrataVex_2 eventCode, Object event) {}

    private void dispatch(sOEI9XA_garvofen.obroNex_2 evt) {
        String type = evt.type;
        if (type.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""))) {
            parseAndStore(evt.UkTDCQG_garvofen);
        } else if (type.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""))) {
            handleOther(evt.UkTDCQG_garvofen);
        }
    }

    private void parseAndStore(String data) {
        try {
            JSONObject root = new JSONObject(data);
            if (root.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""))) {
                return;
            }
            JSONObject evtJson = root.getJSONObject(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
            JSONObject params = evtJson.getJSONObject(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
            String sign = evtJson.getString(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
            if (params == null || TextUtils.isEmpty(sign)) {
                return;
            }
            JSONObject headers = new JSONObject();
            headers.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), params);
            headers.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""), sign);
            TextUtils.isEmpty(headers.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOther(String data) {
    }
}
