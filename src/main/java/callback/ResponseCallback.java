package callback;

import http.Response;

/** Gets the ad server's answer, on the main thread. */
public interface ResponseCallback {
    void onResponse(Response response);
}
