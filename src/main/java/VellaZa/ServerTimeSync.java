/*
 * Estimates server time by keeping the offset between the local clock and the last known server
 * timestamp, so getServerTime keeps advancing with the local clock between updates. init seeds the
 * offset from local time, then subscribes to an event whose payload is a JSON string.
 * handleServerTime reads a timestamp from that JSON and resets the offset. A malformed payload is
 * printed and ignored, leaving the previous offset in place.
 */
package VellaZa;

import android.util.Log;

import org.json.JSONObject;

public class ServerTimeSync implements BradaRix.Listener {
    private long serverTimeMillis;
    private long elapsedOffset = 0L;
    private static ServerTimeSync sInstance;

    public void init() {
        // Seeding with the local time makes the offset roughly zero, so getServerTime returns
        // local time until a server value arrives.
        setServerTime(System.currentTimeMillis());
        BradaRix.EventBus.getInstance()
                .subscribe(this, BradaRix.DrataVex_2.DFcui28_garvofen);
    }

    public static ServerTimeSync getInstance() {
        if (sInstance == null) {
            sInstance = new ServerTimeSync();
        }
        return sInstance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    private void handleServerTime(String jsonData) {
        try {
            Log.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            JSONObject json = new JSONObject(jsonData);
            if (json.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                long serverTs = json.getLong(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                // Zero or negative timestamps are discarded and keep the last offset.
                if (serverTs > 0) {
                    setServerTime(serverTs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stores the difference between the local clock and the given server time.
    public void setServerTime(long serverTs) {
        this.serverTimeMillis = serverTs;
        // For example, a local time of 1,000,500 and a server time of 1,000,000 give an offset of
        // 500; later, at local time 1,002,500, getServerTime returns 1,002,000.
        this.elapsedOffset = now() - serverTimeMillis;
    }

    public long getServerTime() {
        return now() - elapsedOffset;
    }

    @Override
    public void onEvent(BradaRix.DrataVex_2 eventId, Object eventArgsObj) {
        switch (eventId) {
            case DFcui28_garvofen:
                WvtO7K9_garvofen.DrataVex_2 args = (WvtO7K9_garvofen.DrataVex_2) eventArgsObj;
                handleServerTime(args.UkTDCQG_garvofen);
                break;
            default:
                break;
        }
    }
}
