/*
 * Both overloads do nothing by default, so an implementer overrides only the form it receives.
 */
package callback;

import http.Response;

/** Gets a server's answer on the main thread, as the plain answer or as the answer to an action. */
public interface ResponseCallback {
    default void onResponse(Response response) {
    }

    default void onResponse(result.ApiResult result) {
    }
}
