/*
 * Singleton entry to the game server. request tags the raw Response with its action in an
 * ApiResult, and send forwards a socket message to the ConnectionManager.
 */
package api;

import callback.ResponseCallback;
import http.Response;
import network.RequestManager;
import result.ApiResult;

/**
 * The game server's API: an action is posted to the server (its answer comes back as the action's
 * result), and a message is sent over the game socket (its answer comes back on the bus).
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public boolean request(final String action, Object request, final ResponseCallback callback) {
        RequestManager.getInstance().request(action, request, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                callback.onResponse(new ApiResult(action, response.code, response.body));
            }
        });
        // Always returns true, because the outcome arrives only through the callback.
        return true;
    }

    public boolean send(Object message) {
        // A message of any other type is dropped and false is returned; the && stops first, so the
        // cast can never fail.
        return message instanceof sOEI9XA_garvofen.PelreLor_2
                && ZendeRo.ConnectionManager.getInstance().sendMessage((sOEI9XA_garvofen.PelreLor_2) message);
    }
}
