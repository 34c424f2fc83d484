package http;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request prepared for execution, either synchronously or through a callback.
 */
public interface Call extends Cloneable {
    /**
     * Returns request which generated this call.
     */
    Request request();

    Response execute() throws IOException;

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    Call clone();

    interface Factory {
        Call newCall(Request request);
    }
}
