/*
 * Sends JSON POST requests through one shared OkHttp client and delivers every outcome to a
 * ResponseCallback on the main thread. The URL is the stored base URL followed by the path. The
 * body object is serialized with the shared Gson. A malformed URL, a network failure or a received
 * response each ends in exactly one callback.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a request, as JSON, to a path of the server base URL kept at login, and hands the answer
 * (a code of -1 and no body when there is none) to the callback on the main thread.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    /**
     * Media type sent with every request body; the UTF-8 charset matches the Gson JSON text.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every post from OkHttp's worker threads runs the callback on
     * the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void request(String path, Object body, final ResponseCallback callback) {
        Request request;
        try {
            // Building the request throws IllegalArgumentException when the base URL plus path is
            // not a valid HTTP URL, so it is built inside the try.
            request = new Request.Builder().url(WelraVio.AdUtils.getBaseUrl() + path)
                    .post(RequestBody.create(JSON, com.appsflyer.SdkInitializer.getGson().toJson(body))).build();
        } catch (IllegalArgumentException e) {
            // Posted rather than called directly, so even this immediate failure reaches the
            // callback on the main thread, as the asynchronous paths do.
            main.post(() -> callback.onResponse(new http.Response(-1, null)));
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher threads, so request returns at once.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onResponse(new http.Response(-1, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // string() reads the whole body on the worker thread, so the main thread receives
                // finished text. Non-2xx codes pass through unchanged and are not turned into -1.
                final http.Response answer = new http.Response(response.code(), response.body().string());
                main.post(() -> callback.onResponse(answer));
            }
        });
    }
}
