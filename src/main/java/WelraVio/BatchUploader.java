/*
 * Queues events, batches them and posts each batch as one JSON body from a dedicated
 * HandlerThread. send appends to eventQueue and, after ten pending events or on request, posts
 * message 1, which runs handleSend. handleSend first needs obroNex_2.obroNex(mContext) to be true,
 * an app id and a positive device id, and then a session opened by initSession, whose reply seeds
 * the sequence counter. sendBatch numbers unnumbered events and uploads them; a failed upload puts
 * the batch back at the queue head, and per-event rejections in the reply requeue events that were
 * on their first attempt. A 60-second periodic runnable on BeldaVik_2's handler also triggers
 * sends.
 */
package WelraVio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchUploader implements EventUploader {
    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    /**
     * Pending events in send order, guarded by their own monitor; failed or rejected events are
     * reinserted at index 0 so they go out before newer ones.
     */
    private final List<RenvoVio_2> eventQueue;

    /**
     * When false, handleSend leaves the queue untouched and only logs; setEnabled toggles it.
     */
    private boolean mtuEnabled;

    /**
     * Runs on handlerThread's looper; every send request becomes message 1 here, so uploads run
     * one at a time off the caller's thread.
     */
    private Handler handler;

    private final Map<String, List<RenvoVio_2>> map;

    private HandlerThread handlerThread;

    /**
     * Last batch id; it starts at construction time in milliseconds, and sendBatch keeps it
     * strictly increasing and never below the current clock.
     */
    private long id;

    /**
     * Becomes true only after initSession receives code 0; until then handleSend tries to open the
     * session instead of sending.
     */
    private boolean initialized;

    /**
     * Sends, then re-posts itself, giving one send every 60 s for as long as the chain keeps
     * running.
     */
    private final Runnable periodicRunnable;

    /**
     * Events added since the last threshold flush; only send's own flush resets it, not the other
     * send triggers.
     */
    private int pendingCount;

    /**
     * Serialises the body of handleSend, whose only caller is the handler thread.
     */
    private final Object lock;

    /**
     * Highest sequence number known; only updateSequence changes it, and only upward, from the
     * session reply, the batch reply or local numbering.
     */
    private long sequence;

    private final Context mContext;

    private boolean configFlag;

    int retryCount;

    long lastSeen;

    protected BatchUploader() {
        eventQueue = new LinkedList<RenvoVio_2>();
        mtuEnabled = true;
        map = new HashMap<String, List<RenvoVio_2>>();
        pendingCount = 0;
        lock = new Object();
        initialized = false;
        periodicRunnable = new Runnable() {
            public void run() {
                scheduleSend();
                schedulePeriodic();
            }
        };

        configFlag = false;
        lastSeen = 0;
        retryCount = 0;

        // Seeds the batch id from the clock; sendBatch increments from this value.
        id = System.currentTimeMillis();
        sequence = 0;

        mContext = BeldaVik_2.getContext();
        configFlag = DrataVex_2.DrataVex(mContext);
        // The handler must exist before initSession runs, because a successful session posts a
        // send through it.
        initHandler();

        // The first periodic tick fires 60 s after construction.
        schedulePeriodic();

        long deviceId = URPleZI_garvofen_2.CcWfK36_garvofen();
        String appId = URPleZI_garvofen_2.HXPISVm_garvofen();

        // A negative device id or empty app id skips the session for now; handleSend tries again
        // later. Otherwise initSession runs on the constructing thread, not on the handler thread.
        if ((deviceId < 0L) || (TextUtils.isEmpty(appId))) {
            return;
        }

        initSession();
    }

    /**
     * Synchronized on this so that pendingCount updates are atomic across callers; the queue has
     * its own lock because the handler thread drains it.
     */
    @Override
    public synchronized void send(String paramString, PX90vtC_garvofen.BeldaVik_2 eventID,
            boolean isNow) {
        pendingCount++;
        synchronized (eventQueue) {
            eventQueue.add(new RenvoVio_2(paramString, eventID));
        }

        SdkLog.v(TAG,
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + paramString);

        // Flush once ten events are pending or when asked to send immediately
        if ((pendingCount >= 10) || (isNow)) {
            // Example: the tenth call resets the counter to 0 and triggers a flush of everything
            // queued, not just those ten events, since handleSend drains the whole queue.
            pendingCount = 0;
            scheduleSend();
        }
    }

    /**
     * Removing any pending message with the same what first means a burst of requests collapses
     * into a single handleSend run.
     */
    public void sendMessage(int what) {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    public void scheduleSend() {
        sendMessage(1);
    }

    /**
     * Removes and then re-posts the runnable, so at most one periodic tick is pending; an
     * exception from BeldaVik_2.getHandler() is swallowed and leaves nothing posted, which ends
     * the cycle.
     */
    private void schedulePeriodic() {
        try {
            BeldaVik_2.getHandler().removeCallbacks(periodicRunnable);
        } catch (Exception e) {
        }
        try {
            long period = 60000L;
            BeldaVik_2.getHandler().postDelayed(periodicRunnable, period);
        } catch (Exception e) {
        }
    }

    private void cancelPeriodic() {
        try {
            BeldaVik_2.getHandler().removeCallbacks(periodicRunnable);
        } catch (Exception e) {
        }
    }

    private void initHandler() {

        handlerThread = new HandlerThread(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            public void handleMessage(Message paramMessage) {
                super.handleMessage(paramMessage);

                // Only what == 1 is acted on; any other message is ignored.
                switch (paramMessage.what) {
                    case 1:
                        handleSend();
                        break;
                }
            }

        };

    }

    private void handleSend() {
        // Checked on every run: obroNex_2.obroNex(mContext) must be true, the app id non-empty and
        // the device id above 0; otherwise the queue stays untouched until a later trigger.
        if ((!obroNex_2.obroNex(mContext))
                || (TextUtils.isEmpty(URPleZI_garvofen_2.HXPISVm_garvofen()))
                || (URPleZI_garvofen_2.CcWfK36_garvofen() <= 0L)) {
            SdkLog.v(TAG,
                    rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }

        // The first run after startup opens the session instead of sending; on success initSession
        // posts another send, so queued events still go out.
        if (!initialized) {
            initSession();
            return;
        }

        synchronized (lock) {
            // While disabled, events keep accumulating in the queue until setEnabled(true).
            if (mtuEnabled) {
                List<RenvoVio_2> eventsToSend = null;
                // The queue is copied and cleared under its lock, so send can keep appending while
                // the HTTP upload runs outside that lock.
                synchronized (eventQueue) {
                    if (eventQueue.size() == 0) return;
                    eventsToSend = new LinkedList<>();
                    for (RenvoVio_2 event : eventQueue) {
                        eventsToSend.add(event);
                    }
                    eventQueue.clear();
                }

                if (!eventsToSend.isEmpty()) {
                    // Holds the same event objects; on failure each one is reset to sequence 0 and
                    // attempt 0 and the whole batch is reinserted at the head, so it is renumbered
                    // on the next try.
                    List beforeEvents = new LinkedList(eventsToSend);
                    boolean success = sendBatch(eventsToSend);

                    // On failure, reset the events and put them back at the head of the queue
                    if (!success) {
                        for (RenvoVio_2 event : (List<RenvoVio_2>)beforeEvents) {
                            event.rS03Ejg_garvofen(0L);
                            event.uWC5LPq_garvofen(0);
                        }

                        synchronized (eventQueue) {
                            eventQueue.addAll(0, beforeEvents);
                        }

                        eventsToSend.clear();

                    }

                }
                return;
            }
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

            return;
        }

    }

    private boolean sendBatch(List<RenvoVio_2> eventsToSend) {
        long deviceId = URPleZI_garvofen_2.CcWfK36_garvofen();
        String versionName = DrataVex_2.getVerName(BeldaVik_2.getContext());
        int versionCode = DrataVex_2.getVerCode(BeldaVik_2.getContext());
        int timestamp = PelreLor_2.getCurrentTime();

        JSONArray events = new JSONArray();
        JSONObject batch = new JSONObject();

        try {
            // currentSeq is the running counter; currentSequence ends up as the last event's
            // number and is sent as the batch-level value.
            long currentSeq = getSequence();
            long currentSequence = currentSeq;
            Iterator event = eventsToSend.iterator();

            while (event.hasNext()) {
                RenvoVio_2 nextEvent = (RenvoVio_2) event.next();

                // The attempt count rises on every send, so an event sent for the first time
                // reports 1 when handleResponse checks it.
                nextEvent.uWC5LPq_garvofen(nextEvent.QOiylyx_garvofen() + 1);

                // Events without a sequence number get the next one
                if (nextEvent.XveTA66_garvofen() == 0L) {
                    // Example: with a stored sequence of 41, three new events get 42, 43 and 44,
                    // and each value is stored at once, so the counter already reads 44 when the
                    // request leaves.
                    currentSeq += 1L;

                    updateSequence(currentSeq);
                    nextEvent.rS03Ejg_garvofen(currentSeq);
                }
                // Read after numbering, so an event that already had a number contributes its own
                // number rather than the counter's.
                currentSequence = nextEvent.XveTA66_garvofen();

                JSONObject rawEvent = new JSONObject();

                rawEvent.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        nextEvent.XveTA66_garvofen());

                rawEvent.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        nextEvent.etQ7Gfq_garvofen());

                rawEvent.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        nextEvent.Pdudr3Q_garvofen());

                rawEvent.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        nextEvent.nYfm7GG_garvofen().toJSONObject());

                events.put(rawEvent);
            }

            batch.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), deviceId);

            batch.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                    URPleZI_garvofen_2.HXPISVm_garvofen());

            batch.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                    currentSequence);

            batch.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), timestamp);

            batch.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), versionName);

            batch.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), versionCode);

            // The events array is embedded as a string, not as a nested JSON array.
            batch.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                    events.toString());

            // Batch id grows monotonically and never lags behind the clock
            this.id += 1L;
            // Example: previous id 1000 with clock 5000 gives 5000; previous id 5000 with clock
            // 4000 gives 5001.
            long currentTime = System.currentTimeMillis();
            if (this.id < currentTime) {
                this.id = currentTime;
            }
            batch.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), this.id);

            Log.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + currentSequence
                    + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + this.id);

            String body = batch.toString();

            if (SdkLog.isEnabled()) {
                SdkLog.v(TAG,
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + body);
            }

            // No extra query is passed, so only the stored base and the event suffix make up the
            // URL.
            String url = buildEventUrl("");
            String response = RennoRix.HttpHelper.postSync(url, body);

            if (SdkLog.isEnabled()) {
                SdkLog.v(TAG,
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + response);
            }

            // A null response counts as a failure, and handleSend then requeues the whole batch.
            if (response == null) {
                try {
                    RennoRix.LogUtil.logEvent(
                            BeldaVik_2.getContext(),
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            try {
                JSONObject responseJson = new JSONObject(response);
                long code = responseJson.getLong(
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                // A non-zero code is also a failure; the batch is requeued with its sequence
                // numbers reset.
                if (code != 0L) {
                    return false;
                }

                // On success the per-event results are handled before returning true, so rejected
                // events are requeued ahead of the next batch.
                handleResponse(responseJson.getJSONObject(
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")), eventsToSend);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A non-null reply that fails to parse still returns true, so those events are not
            // requeued.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSONException while building the body returns false, and handleSend puts the events
        // back.
        return false;
    }

    private void handleResponse(JSONObject responseBody, List<RenvoVio_2> sentEvents) {
        try {
            // The reply's sequence is applied after the loop, and updateSequence ignores it unless
            // it is higher than the local counter.
            long seq = responseBody.getLong(
                    rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            // The value is discarded, but if the key is absent getString throws and the rest of
            // the reply is skipped, including the sequence update and any requeue.
            responseBody.getString(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            JSONArray results = responseBody.getJSONArray(
                    rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

            List retryEvents = new LinkedList();

            // Results are matched to sent events by sequence number, not by their position in the
            // list.
            if ((results != null) && (results.length() > 0) && (sentEvents != null)
                    && (sentEvents.size() > 0)) {
                for (int i = 0; i < results.length(); i++) {
                    JSONObject item = results.getJSONObject(i);
                    long itemSeq = item.getLong(
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                    int result = item.getInt(
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                    // Rejected events are retried once if this was their first attempt
                    if (result == -1) {
                        Log.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                + itemSeq);

                        for (RenvoVio_2 sentEvent : sentEvents) {
                            if (sentEvent.XveTA66_garvofen() == itemSeq) {
                                Log.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                        + itemSeq
                                        + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                        + sentEvent.QOiylyx_garvofen());

                                // Events with an attempt count of 1 are reset to sequence 0 and
                                // attempt 0 and collected for requeueing; others are left out.
                                if (sentEvent.QOiylyx_garvofen() == 1) {
                                    sentEvent.rS03Ejg_garvofen(0L);
                                    sentEvent.uWC5LPq_garvofen(0);
                                    retryEvents.add(sentEvent);
                                }

                            }

                        }

                    }

                }

            }

            updateSequence(seq);

            if (!retryEvents.isEmpty()) {
                synchronized (eventQueue) {
                    // Requeued at the head so they go before events queued during the upload.
                    eventQueue.addAll(0, retryEvents);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeExpired(List<RenvoVio_2> events, int ttl) {
        Iterator it = events.iterator();

        while (it.hasNext()) {
            RenvoVio_2 event = (RenvoVio_2) it.next();
            if (event.XveTA66_garvofen() == 0L) {
                continue;
            }

            if (ttl < event.XveTA66_garvofen()) {
                continue;
            }

            Log.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                    + event.XveTA66_garvofen());

            it.remove();
        }
    }

    private void removeExpired(Map<Long, List<RenvoVio_2>> events, int thr) {
        if (events == null) return;

        Iterator it = events.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            List value = (List) entry.getValue();

            removeExpired(value, thr);

            if (value.isEmpty()) {
                it.remove();
            }

        }

    }

    @Override
    public void flushQueue() {
        // Zeroes retryCount and requests a send; like dispatch, it still passes through
        // handleSend's checks.
        retryCount = 0;
        scheduleSend();
    }

    @Override
    public void dispatch() {
        scheduleSend();
    }

    // Builds scheme://host/path + suffix from the stored base URL, merging the extra query
    private String builldUrl(String uri, String query) {
        // Returns an empty string if the read throws, or the raw stored value if a later step
        // throws, because path is reassigned only at the end.
        String path = "";
        try {
            path = PelreLor_2.getByKey(BeldaVik_2.getContext(),
                    rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                    "");

            if (SdkLog.isEnabled()) {
                Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + path);
            }

            Uri uriObj = Uri.parse(path);
            String scheme = uriObj.getScheme();
            String host = uriObj.getHost();
            String rawPath = uriObj.getPath();
            String rawQuery = uriObj.getQuery();

            // The extra query is joined to any stored query with a separator; it replaces the
            // stored query when that is empty or equals one fixed string.
            if (!TextUtils.isEmpty(query)) {
                if ((TextUtils.isEmpty(rawQuery)) || (TextUtils.equals(rawQuery,
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")))) {
                    rawQuery = query;
                } else {
                    rawQuery = rawQuery + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                            + query;
                }
            }
            if (SdkLog.isEnabled()) {
                Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + scheme
                        + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + host
                        + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                        + rawPath + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                        + rawQuery);
            }

            // A trailing slash on the stored path is dropped before uri is appended; for example,
            // a base path of /api/ becomes /api.
            if ((!TextUtils.isEmpty(rawPath)) && (rawPath.length() > 0)
                    && (rawPath.charAt(rawPath.length() - 1) == '/')) {
                rawPath = rawPath.substring(0, rawPath.length() - 1);
            }

            // Only scheme, host, path and query are rebuilt, so any port, user info or fragment in
            // the stored URL is not carried over.
            path = scheme + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                    + host + rawPath + uri + (
                    TextUtils.isEmpty(rawQuery) ? "" : new StringBuilder().append(
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))
                            .append(rawQuery).toString());

            if (SdkLog.isEnabled())
                Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + uri
                        + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + path);
        } catch (Exception localException) {
        }
        return path;
    }

    /**
     * The two builders differ only in the fixed suffix they pass to builldUrl.
     */
    private String buildStartUrl(String query) {
        return builldUrl(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), query);
    }

    private String buildEventUrl(String query) {
        return builldUrl(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), query);
    }

    private void initSession() {
        // Returns at once when a session already exists, so repeated calls from handleSend do
        // nothing.
        if (initialized) return;

        try {
            // The start URL's query carries the device id, the app id and the current time in
            // milliseconds.
            String url = buildStartUrl(
                    rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                            + URPleZI_garvofen_2.CcWfK36_garvofen()
                            + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                            + URPleZI_garvofen_2.HXPISVm_garvofen()
                            + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                            + System.currentTimeMillis());

            String resp = RennoRix.HttpHelper.getSync(url);

            if (resp != null) {
                JSONObject jsonObj = new JSONObject(resp);
                long code = jsonObj.getLong(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                // Only code 0 opens the session: the returned sequence seeds the counter,
                // initialized is set, and a send is posted for events queued in the meantime.
                if (code == 0L) {
                    JSONObject body = jsonObj.getJSONObject(
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    long seq = body.getLong(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                    updateSequence(seq);

                    initialized = true;

                    scheduleSend();

                    Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + seq);
                } else {
                    try {
                        RennoRix.LogUtil.logEvent(
                                BeldaVik_2.getContext(),
                                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else {
                try {
                    RennoRix.LogUtil.logEvent(
                            BeldaVik_2.getContext(),
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            // Parse errors and other exceptions are swallowed, and the session stays closed.
            e.printStackTrace();
        }
    }

    private void updateSequence(long seq) {
        // Upward only: an equal or lower value is just logged; for example, a sequence of 50 given
        // seq 48 stays at 50.
        if (sequence < seq)
            sequence = seq;
        else
            Log.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
    }

    private long getSequence() {
        return sequence;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mtuEnabled = enabled;

        // Re-enabling posts a send at once so events held while disabled are attempted; disabling
        // takes effect at the next handleSend.
        if (enabled)
            scheduleSend();
    }

    @Override
    public void onLogin() {
        // Restarts the periodic cycle, so the next tick comes 60 s from now.
        schedulePeriodic();
    }

    @Override
    public void onPause() {
        // Pausing requests a send of whatever is queued.
        scheduleSend();
    }

    @Override
    public void onResume() {
    }

}
