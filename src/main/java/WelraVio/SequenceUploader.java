/*
 * Queues tracker events and uploads them in batches from one background thread, giving each event
 * a sequence number that lasts across batches. enqueue adds to a shared list and posts message 1.
 * On the handler thread, processPending takes the list. buildRequest asks the server for a
 * starting sequence when none is stored, numbers the events that have no number, and builds the
 * body. uploadEvents then posts it. When no reply comes, the whole batch goes back to the front of
 * the list and keeps its numbers.
 */
package WelraVio;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkLog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SequenceUploader {
    /**
     * Used by callers of enqueue and by the handler thread, so every access locks on the list
     * itself. Failed batches go back in at index 0 so they stay ahead of newer events.
     */
    private final List<RenvoVio_2> pendingList = new LinkedList<RenvoVio_2>();
    private Handler handler;
    private HandlerThread handlerThread;
    private Context mContext;

    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    public SequenceUploader() {
        mContext = BeldaVik_2.getContext();
    }

    /**
     * Must run before enqueue. Message 1 is the only one acted on, and each one runs a single
     * upload pass on the worker thread.
     */
    public void init() {
        handlerThread = new HandlerThread(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        processPending();
                        break;
                }
            }
        };
    }

    /**
     * Quits the worker looper, so messages posted after this are not handled.
     */
    void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(handler);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    /**
     * Can be called from any thread: the add is locked, and the network work happens later on the
     * handler thread.
     */
    public void enqueue(String evtName, PX90vtC_garvofen.BeldaVik_2 evtData) {
        synchronized (pendingList) {
            pendingList.add(new RenvoVio_2(evtName, evtData));
        }
        SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        scheduleMessage(1);
    }

    /**
     * Removing any queued copy first means a burst of enqueue calls leaves at most one pass
     * waiting, and that pass takes everything added so far. Throws if init has not created the
     * handler.
     */
    void scheduleMessage(int msgId) {
        handler.removeMessages(msgId);
        handler.sendEmptyMessage(msgId);
    }

    private void processPending() {
        // When this check fails or no uid is known, the pass returns without touching the list.
        // The events then wait for the next enqueue to schedule another pass.
        if (!obroNex_2.obroNex(mContext)
                || TextUtils.isEmpty(URPleZI_garvofen_2.getUid())) {
            SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }

        List<RenvoVio_2> pendingEvents;
        // Copying and clearing under the lock lets enqueue keep adding while the slow upload runs
        // outside it.
        synchronized (pendingList) {
            if (pendingList.size() == 0) {
                return;
            }
            pendingEvents = new LinkedList<RenvoVio_2>(pendingList);
            pendingList.clear();
        }

        uploadEvents(pendingEvents);
    }

    private void uploadEvents(List<RenvoVio_2> events) {
        // Collected before buildRequest numbers them, because after that their sequence is no
        // longer 0. This list is what a -1 reply sends back to be numbered again.
        List<RenvoVio_2> newEvents = new LinkedList<RenvoVio_2>();
        for (RenvoVio_2 e : events) {
            if (e.XveTA66_garvofen() == 0) {
                newEvents.add(e);
            }
        }

        JSONObject dataJson = buildRequest(events);
        if (dataJson == null) {
            SdkLog.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            synchronized (pendingList) {
                // No body was built, for example because no starting sequence could be fetched.
                // The whole batch returns to the front in its old order.
                pendingList.addAll(0, events);
            }

        } else {
            String jsonData = dataJson.toString();
            SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + jsonData);

            String url = buildUrl(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String resp = PelreLor_2.postHttp(url, jsonData);

            if (resp == null) {
                SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + jsonData);

                synchronized (pendingList) {
                    // No reply came. The events keep the numbers just assigned and stored, so the
                    // retry sends the same sequence values.
                    pendingList.addAll(0, events);
                }

            } else {
                try {
                    JSONObject respJson = new JSONObject(resp);
                    // getInt throws when the field is missing or not numeric. The catch below then
                    // drops the batch without requeueing it.
                    int code = respJson.getInt(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + resp);

                    if (code != 0) {
                        Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + resp);
                    }
                    // Only -1 puts anything back. On any other non-zero code, and for events that
                    // already had a number before this batch, nothing is requeued.
                    if (code == -1) {
                        // reset the stored sequence and requeue the newly numbered events
                        saveSequence(0);
                        for (RenvoVio_2 e : newEvents) {
                            e.rS03Ejg_garvofen(0);
                        }
                        synchronized (pendingList) {
                            pendingList.addAll(0, newEvents);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the handler thread and may block on its own network call. It returns null before
     * numbering anything when the starting sequence cannot be fetched, and null on a JSON error.
     * Otherwise it numbers the events that have no number, stores the last number used and returns
     * the body.
     */
    private JSONObject buildRequest(List<RenvoVio_2> events) {
        String uid = URPleZI_garvofen_2.getUid();
        int time = PelreLor_2.getCurrentTime();
        JSONArray data = new JSONArray();

        JSONObject rootJson = new JSONObject();
        try {
            long seq = getStoredSequence();
            // 0 is the stored default and means no sequence is known yet. In that case one is
            // requested with the uid before any event is numbered.
            if (seq == 0) {
                //Get Init sequence
                JSONObject reqInit = new JSONObject();
                reqInit.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), uid);

                SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                String url = buildUrl(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                String resp = PelreLor_2.postHttp(url, reqInit.toString());
                if (resp == null) {
                    SdkLog.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    return null;
                }

                JSONObject respJson = new JSONObject(resp);
                // optInt gives 0 when the field is absent, so a reply without it counts as success
                // here. The getInt read of the upload reply behaves differently.
                int code = respJson.optInt(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                if (code != 0) {
                    SdkLog.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + code);
                    return null;
                }
                seq = respJson.optLong(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            }

            //+1 for the Next Sequence
            long nextSeq = seq + 1;
            // This is the batch's first new number: with 5 stored it is 6, whether or not any
            // event in the batch needs a number.
            rootJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), nextSeq);
            SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + nextSeq
                    + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + events.size());

            // Example: with 5 stored, the batch [retry numbered 4, new, new] gets 4, 6 and 7 in
            // that order, and 7 is stored.
            for (RenvoVio_2 e : events) {
                // assign a sequence number to events that have none yet
                if (e.XveTA66_garvofen() == 0) {
                    seq += 1;
                    e.rS03Ejg_garvofen(seq);
                }

                JSONObject eventJson = new JSONObject();
                eventJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), e.XveTA66_garvofen());
                eventJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), e.etQ7Gfq_garvofen());
                eventJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), e.Pdudr3Q_garvofen());
                eventJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), e.nYfm7GG_garvofen().toJSONObject());

                data.put(eventJson);
            }
            // Saved before the post, so a failed upload does not hand these numbers to later
            // events.
            saveSequence(seq);

            rootJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), time);
            rootJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), uid);
            rootJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), data);


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return rootJson;
    }

    /**
     * The default of 0 stands for "none stored" and makes buildRequest ask the server.
     */
    private long getStoredSequence() {
        long seq = PelreLor_2.getByKey(mContext, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), 0L);
        return seq;
    }

    private void saveSequence(long seq) {
        PelreLor_2.putAndCommitKey(mContext, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), seq);
    }

    /**
     * The base is read from storage on every call, so a changed value applies to the next request.
     */
    private String buildUrl(String path) {
        String baseUrl = PelreLor_2.getByKey(mContext, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), "");
        return baseUrl + path;
    }

}
