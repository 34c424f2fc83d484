/*
 * Static helpers for GET and POST over OkHttp, each building a new OkHttpClient per call. The
 * synchronous variants block the calling thread and return the response body as a string. They
 * return null when an exception occurs and report the failure through LogUtil.logEvent with the
 * URL and exception message. The asynchronous variants hand the request to OkHttp's queue and
 * leave success and failure handling to the supplied Callback.
 */
package RennoRix;

import WelraVio.BeldaVik_2;

import java.io.IOException;

import rS03Ejg_garvofen.rS03Ejg_garvofen_2;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {

    /**
     * Unlike postSync, this method does not check the status code, so the body of an error
     * response is returned as the result.
     */
    public static String getSync(String url){
        String rs = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            try {
                Response response = client.newCall(request).execute();
                try {
                    // If reading the body throws, the response is closed first. Any error from
                    // closing is attached to the original as suppressed before the original is
                    // rethrown to the handler below.
                    rs = response.body().string();
                } catch (Throwable throwable) {
                    if (response != null) {
                        try {
                            response.close();
                        } catch (Throwable th) {
                            throwable.addSuppressed(th);
                        }
                    }
                    throw throwable;
                }
                if (response != null) {
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures from the call or from reading the body land here, so rs stays null.
                LogUtil.logEvent(BeldaVik_2.getContext(), rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + url + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return rs;
    }

    /**
     * Returns at once, and okCallBack later runs on an OkHttp worker thread. If building the
     * request fails, for example because the URL is malformed, the exception is only printed and
     * the callback is never invoked.
     */
    public static void getAsync(String url, final Callback okCallBack){
        try {
            new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(okCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String postSync(String action, String body){
        String rs = null;
        try {
            OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(MediaType.parse(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")), body);
            Request request = new Request.Builder().url(action).post(requestBody).build();
            try {
                Response response = client.newCall(request).execute();
                // Only a 2xx status yields a body. Any other status closes the response and throws
                // an IOException, which is caught just below, so the failure is logged twice and
                // null is returned.
                if (response.isSuccessful()) {
                    rs = response.body().string();
                } else {
                    LogUtil.logEvent(BeldaVik_2.getContext(), rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + action);
                    response.close();
                    throw new IOException(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + response);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logEvent(BeldaVik_2.getContext(), rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + action + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")+e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return rs;
    }

    /**
     * Posts an empty form body to action without waiting. The outcome reaches okCallBack, unless
     * building the request throws, in which case the exception is only printed.
     */
    public static void postAsync(String action, final Callback okCallBack){
        try {
            rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            OkHttpClient client = new OkHttpClient();
            MediaType.parse(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            FormBody body = new FormBody.Builder().build();
            Request request = new Request.Builder().url(action).post(body).build();
            try {
                client.newCall(request).enqueue(okCallBack);//use async,if want sync,you can use execute
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
