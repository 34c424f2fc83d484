/*
 * A singleton that posts an empty request through RequestManager and hands the reply body to
 * apply. apply parses the body with the shared Gson, converts the data field into its typed class,
 * gives the result to FeatureConfig and then saves the raw body. loadFailed is volatile, so
 * callers on other threads see the latest outcome.
 */
package update;

import Nbm4Q6y_garvofen.uWC5LPq_garvofen_2;
import PriroVik.FeatureConfig;
import callback.ResponseCallback;
import com.google.gson.Gson;
import http.Response;
import network.RequestManager;

/**
 * Fetches the remote config from the server, applies it to PriroVik.FeatureConfig and keeps its JSON;
 * a fetch or parse that fails is remembered as a failed load.
 */
public class ConfigUpdater {
    private static final ConfigUpdater INSTANCE = new ConfigUpdater();
    private volatile boolean loadFailed = false;

    public static ConfigUpdater getInstance() {
        return INSTANCE;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void refreshConfig() {
        RequestManager.getInstance().request("", new Object(), new ResponseCallback() {
            @Override
            public void onResponse(Response rsp) {
                apply(rsp.body);
            }
        });
    }

    void apply(String body) {
        try {
            Gson gson = com.appsflyer.SdkInitializer.getGson();
            uWC5LPq_garvofen_2 result = gson.fromJson(body, uWC5LPq_garvofen_2.class);
            // Re-reads data through a JSON tree as DrataVex_2, so FeatureConfig receives that
            // typed object rather than the form the first parse produced.
            result.data = gson.fromJson(gson.toJsonTree(result.data), uWC5LPq_garvofen_2.DrataVex_2.class);
            FeatureConfig.getInstance().applyResponse(result);
            FeatureConfig.getInstance().saveFromJson(body);
            loadFailed = false;
        } catch (Exception e) {
            e.printStackTrace();
            loadFailed = true;
        }
    }
}
