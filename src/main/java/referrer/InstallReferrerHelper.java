/*
 * Fetches the install referrer from the Play install referrer service once per process, through a
 * lazily created singleton, then reports, stores and forwards it. init opens a connection. On an
 * OK response with a nonzero click or install timestamp and a non-empty referrer, handleReferrer
 * extracts chosen query parameters, logs them, sends a tracking event, commits the referrer to
 * preferences and notifies the listener. Service disconnects trigger reconnects: at once at first,
 * later after a three-minute handler delay, up to a retry cap. Set the listener before init so the
 * result reaches it.
 */
package referrer;

import tracking.EventTracker;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.URPleZI_garvofen_2;

import util.PrefsUtil;
import util.EventLogger;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerHelper {

    public static String TAG = "";

    static {
        TAG = strings.StringDecoder.decode(new byte[]{
        }, "");
    }

    /**
     * Built in a static initializer with the no-argument constructor, so it binds to the Looper of
     * the thread that first loads this class, and that thread must have one.
     */
    private static final Handler handler;
    /**
     * Set once a non-empty referrer has been handled; it switches disconnect handling from
     * immediate to delayed reconnects.
     */
    private static boolean referrerHandled = false;
    /**
     * Counts disconnect-driven reconnects across every init call in the process and is never
     * reset.
     */
    private static int retryCount = 0;
    private InstallReferrerClient referrerClient;
    private ReferrerListener listener;
    /**
     * One delayed task that reruns init, created on first need and cleared when retries stop.
     */
    private Runnable runnable = null;

    /**
     * The holder class is only initialized on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();
    }

    public static InstallReferrerHelper getInstance() {
        return Holder.INSTANCE;
    }

    static {
        handler = new Handler();
    }

    private InstallReferrerHelper() {

    }

    /**
     * 记得setListener后调用
     */
    public void init(final Context context) {
        // Restricted contexts are skipped entirely: no client is built and no retry is scheduled.
        if (context.isRestricted()) {
            return;
        }
        // Each call replaces the client, so the callbacks below end the connection of whichever
        // client the field holds at that moment.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(@InstallReferrerClient.InstallReferrerResponse int i) {
                switch (i) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(strings.StringDecoder.decode(new byte[]{
                        }, ""), strings.StringDecoder.decode(new byte[]{
                        }, ""));
                        ReferrerDetails referrerDetails;
                        try {
                            referrerDetails = referrerClient.getInstallReferrer();
                            // When both timestamps are zero, the details are treated as holding no
                            // real referrer and nothing is handled.
                            if (referrerDetails.getInstallBeginTimestampSeconds() > 0L || referrerDetails.getReferrerClickTimestampSeconds() > 0L) {
                                String referrer = referrerDetails.getInstallReferrer();
                                Log.v(strings.StringDecoder.decode(new byte[]{
                                }, ""), strings.StringDecoder.decode(new byte[]{
                                }, "") + referrer);
                                if (!TextUtils.isEmpty(referrer)) {
                                    handleReferrer(context.getApplicationContext(), referrer);
                                    // Set only after handleReferrer returns, so a later disconnect
                                    // waits three minutes before reconnecting.
                                    referrerHandled = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(strings.StringDecoder.decode(new byte[]{
                        }, ""), strings.StringDecoder.decode(new byte[]{
                        }, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(strings.StringDecoder.decode(new byte[]{
                        }, ""), strings.StringDecoder.decode(new byte[]{
                        }, ""));
                        break;
                }
                // Closed after every response, including codes not listed above, so each
                // connection serves a single read.
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(strings.StringDecoder.decode(new byte[]{
                }, ""), strings.StringDecoder.decode(new byte[]{
                }, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Example: while the referrer is unhandled and retryCount is 0 to 99, it is bumped
                // and init runs at once. Otherwise it is bumped and, while still below 120, init
                // is posted for 180000 ms later. When it reaches 120, any pending post is removed
                // and reconnects stop.
                if (referrerHandled || retryCount >= 100) {
                    retryCount++;
                    if (retryCount < 120) {
                        if (runnable == null) {
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    init(context.getApplicationContext());
                                }
                            };
                        }
                        handler.postDelayed(runnable, 180000); // 3 minutes
                    } else {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                    }
                } else {
                    retryCount++;
                    init(context.getApplicationContext());
                }
            }
        });
    }

    public void setListener(ReferrerListener referrerListener) {
        this.listener = referrerListener;
    }

    /**
     * Returns the stored referrer, or an empty string when none has been committed.
     */
    public String getInstallReferrer() {
        return PrefsUtil.getByKey(URPleZI_garvofen_2.getContext(), strings.StringDecoder.decode(new byte[]{
        }, ""), "");
    }

    /**
     * Resends the stored referrer and does nothing when the stored value is empty.
     */
    public void trackStoredReferrer() {
        String referrer = getInstallReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            sendReferrerEvent(referrer);
        }
    }

    /**
     * Tracking failures are printed and swallowed, so callers continue.
     */
    private void sendReferrerEvent(String referrer) {
        try {
            EventTracker.track(strings.StringDecoder.decode(new byte[]{
            }, ""), referrer);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Extraction failures are swallowed, so the event, the stored value and the listener callback
     * still follow, in that order.
     */
    private void handleReferrer(Context context, String referrer) {
        try {
            collectParams(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendReferrerEvent(referrer);
        PrefsUtil.putAndCommitKey(context,
                strings.StringDecoder.decode(new byte[]{
                }, ""), referrer);
        if (listener != null) {
            listener.onReferrerReceived(referrer);
        }
    }

    private void collectParams(Context context, String referrer) {
        // The referrer is appended after a prefix that includes the package name, so its key-value
        // pairs can be read back with getQueryParameter.
        Uri uri = Uri.parse(strings.StringDecoder.decode(new byte[]{
        }, "") + context.getPackageName() + strings.StringDecoder.decode(new byte[]{
        }, "") + referrer);
        List<String> params = Arrays.asList(
                strings.StringDecoder.decode(new byte[]{
                }, ""),
                strings.StringDecoder.decode(new byte[]{
                }, ""),
                strings.StringDecoder.decode(new byte[]{
                }, ""),
                strings.StringDecoder.decode(new byte[]{
                }, ""),
                strings.StringDecoder.decode(new byte[]{
                }, ""));
        // Insertion order follows the names list, so logged lines and event data keep that order.
        Map<String, String> result = new LinkedHashMap<>();
        for (String param : params) {
            addParam(uri, param, result);
        }
        for (Map.Entry<String, String> entry : result.entrySet()) {
            Log.v(TAG, strings.StringDecoder.decode(new byte[]{
            }, "") + entry.getKey() + strings.StringDecoder.decode(new byte[]{
            }, "") + entry.getValue());
        }
        EventLogger.logEvent(context, strings.StringDecoder.decode(new byte[]{
        }, ""), result);
    }

    private void addParam(Uri uri, String name, Map<String, String> resultMap) {
        // Only the first value for the name is read. Absent or empty values are left out of the
        // map.
        String value = uri.getQueryParameter(name);
        if (!TextUtils.isEmpty(value)) {
            resultMap.put(name, value);
        }
    }
}
