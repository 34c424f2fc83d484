/*
 * Handles one event channel of the BradaRix bus, which init subscribes to; no events arrive before
 * init is called. Each event's payload goes three ways: it is dispatched by its type string,
 * republished with its type on two more bus channels, and parsed as AppConfig data for
 * ConfigManager. The shared instance is created on the first getInstance call.
 */
package symeNix;

import android.text.TextUtils;

import api.ApiStatus;
import com.appsflyer.SdkInitializer;
import config.AppConfig;
import event.EventCenter;
import event.EventKey;
import manager.ConfigManager;

import org.json.JSONObject;

public class EventHandler implements BradaRix.Listener {

    private static EventHandler instance;

    public static EventHandler getInstance() {
        if (instance == null) {
            instance = new EventHandler();
        }
        return instance;
    }

    private EventHandler() {}

    public void init() {
        BradaRix.EventBus.getInstance().subscribe(this, BradaRix.DrataVex_2.GC0IzIr_garvofen);
    }

    @Override
    public void onEvent(BradaRix.DrataVex_2 eventCode, Object event) {
        // The cast expects the subscribed channel to carry only obroNex_2 objects; any other type
        // throws ClassCastException out of onEvent.
        sOEI9XA_garvofen.obroNex_2 evt = (sOEI9XA_garvofen.obroNex_2) event;
        // Dispatch runs first, before the payload is republished or parsed as config.
        dispatch(evt);
        // The server's time and event pushes go on to their handlers, which pick theirs by key and type.
        WvtO7K9_garvofen.DrataVex_2 push = new WvtO7K9_garvofen.DrataVex_2();
        push.HiDKnpH_garvofen = evt.type;
        push.UkTDCQG_garvofen = evt.UkTDCQG_garvofen;
        BradaRix.EventBus bus = BradaRix.EventBus.getInstance();
        bus.publish(BradaRix.DrataVex_2.DFcui28_garvofen, push);
        bus.publish(BradaRix.DrataVex_2.JSefzwM_garvofen, push);
        // The server's config, with the products sold in the user's country, goes to the purchase manager.
        AppConfig.Data appConfig = SdkInitializer.getGson().fromJson(evt.UkTDCQG_garvofen, AppConfig.Data.class);
        // Config parsing runs for every event, whatever its type; a null result, or one without
        // payConfig, leaves the stored config untouched.
        if (appConfig != null && appConfig.payConfig != null) {
            ConfigManager.getInstance().setConfig(appConfig);
            // Posted only after setConfig, so listeners reacting to CONFIG_UPDATED read the new
            // config.
            EventCenter.getInstance().post(EventKey.API_STATE, ApiStatus.State.CONFIG_UPDATED);
        }
    }

    private void dispatch(sOEI9XA_garvofen.obroNex_2 evt) {
        // A null type throws NullPointerException at the first equals; a type matching neither
        // constant is not dispatched.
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
            // If the root object has this key, parsing stops before anything else is read.
            if (root.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""))) {
                return;
            }
            // getJSONObject and getString throw JSONException when a key is missing; the catch
            // below prints it and the method simply returns.
            JSONObject evtJson = root.getJSONObject(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
            JSONObject params = evtJson.getJSONObject(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
            String sign = evtJson.getString(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
            if (params == null || TextUtils.isEmpty(sign)) {
                return;
            }
            // The params object and sign string are packed under two keys of a new object.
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
