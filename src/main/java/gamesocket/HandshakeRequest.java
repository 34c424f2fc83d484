/*
 * build returns a new object on each call: sys holds the fixed client type and version, and user
 * is an empty object. JSONException is declared only because JSONObject.put declares it.
 */
package gamesocket;

import org.json.JSONException;
import org.json.JSONObject;

/** The body of Pomelo's handshake package: the client's system info and an empty user part. */
public class HandshakeRequest {
    public static JSONObject build() throws JSONException {
        JSONObject sys = new JSONObject();
        sys.put("type", "android-websocket");
        sys.put("version", "0.0.1");
        JSONObject request = new JSONObject();
        request.put("sys", sys);
        request.put("user", new JSONObject());
        return request;
    }
}
