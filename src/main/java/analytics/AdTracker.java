/*
 * Static entry point that records app events, ad impressions and session data into one shared
 * Tracker, which init creates. Every public log method checks the static tracker first and only
 * logs an error while it is null, so init must run before any event is recorded. Each log method
 * builds an Events object and hands it through sendEvent to tracker.send, with a flag that picks
 * buffered or immediate handling. Ad calls also send a JSON copy via logJsonObject. init registers
 * an ActivityMonitor callback that flushes the queue, pauses the tracker and reports session
 * lengths, and the login methods post work to the AppContext handler that stores user data in
 * Prefs before calling tracker.onLogin.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdTracker {
    /**
     * Shared by every Log call in the class; it is static but not final, so reassigning it changes
     * the tag everywhere.
     */
    private static String TAG = Strings.Codec.decode(new byte[]{}, "");
    /**
     * Stays null until init creates an implementation, and also if that constructor throws,
     * because the exception is swallowed; every log call then only writes an error.
     */
    private static Tracker tracker;

    /**
     * Hands an event name to rS03Ejg_garvofen_2.DrataVex and prints any exception, so a failure
     * there never reaches the caller. logEvent uses it for every non-empty name, while
     * logEventValue uses it only for names with a fixed suffix.
     */
    private static void trackEvent(String event) {
        try {
            com.appsflyer.rS03Ejg_garvofen_2.DrataVex(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(Application application) {
        String key = Config.getKey();
        // TextUtils.isEmpty treats both null and "" as missing, and either case falls back to a
        // fixed default key.
        key = TextUtils.isEmpty(key) ? Strings.Codec.decode(new byte[]{}, "") : key;
        init(application, key);
    }

    /**
     * AppContext.init runs on every call, but the rest runs only while tracker is null. A second
     * call after success therefore changes neither the key nor the callbacks. If tracker creation
     * failed, a later call repeats the whole block, including registering another monitor.
     */
    public static void init(Application application, String key) {
        AppContext.init(application);
        if (tracker == null) {
            Config.setKey(key);
            Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + key);
            // Stores the current wall-clock time in milliseconds and commits it at once.
            Prefs.putAndCommitKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), System.currentTimeMillis());
            try {
                // The monitor is registered before tracker is assigned, so its callbacks either
                // check tracker themselves or go through onPause, which logs an error while it is
                // null.
                new ActivityMonitor.Starter().start(application, new ActivityMonitor.Callback() {
                    @Override
                    public void onForeground() {
                        if (tracker != null) {
                            tracker.flushQueue();
                        }
                    }

                    @Override
                    public void onBackground() {
                        AdTracker.onPause();
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onSessionStart(String appid, long start, String sessionid, long sessionCount, long appCount) {
                    }

                    @Override
                    public void onSessionEnd(String appid, long start, long end) {
                        try {
                            // The long end time is cast to int, which keeps only its low 32 bits.
                            Records.Store.record(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), new HashMap(), (int) end);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSessionFinish(String appid, long start, long end, long duration) {
                        try {
                            // The cast keeps the low 32 bits, so durations up to Integer.MAX_VALUE
                            // milliseconds, about 24.8 days, pass through unchanged.
                            Records.Store.record(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), new HashMap(), (int) duration);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {
                            // Failures are ignored here so that the session summary below is still
                            // built.
                            Records.Store.remove(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""));
                        } catch (Exception e) {
                        }

                        try {
                            Map<String, Object> map = new HashMap<String, Object>();
                            JSONObject jsonObj = new JSONObject();
                            try {
                                jsonObj.put(Strings.Codec.decode(new byte[]{}, ""), appid);
                                jsonObj.put(Strings.Codec.decode(new byte[]{}, ""), start);
                                jsonObj.put(Strings.Codec.decode(new byte[]{}, ""), end);
                                // The duration is stored in seconds as a double; for example,
                                // 90500 ms becomes 90.5.
                                jsonObj.put(Strings.Codec.decode(new byte[]{}, ""), (double) duration / 1000.0);
                            } catch (Exception e) {
                                // If any put fails, the whole summary is dropped and no event is
                                // sent.
                                return;
                            }
                            map.put(Strings.Codec.decode(new byte[]{}, ""), jsonObj);
                            // Buffered, with sensitiveCheck false, so the validator never filters
                            // the session summary.
                            logMap(Strings.Codec.decode(new byte[]{}, ""), map,true, false);

                            Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + (double) duration / 1000.0);

                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {
            }

            try {
                // The implementation is chosen from Config.isLegacy; if either constructor throws,
                // tracker stays null.
                if (isLegacy()) {
                    tracker = new ModernTracker();
                    Log.v(TAG, Strings.Codec.decode(new byte[]{}, "")+key);
                } else {
                    tracker = new LegacyTracker();
                    Log.v(TAG, Strings.Codec.decode(new byte[]{}, "")+key);
                }
            } catch (Exception e) {
            }

            try {
                // Double-brace initialisation creates an anonymous HashMap subclass that holds two
                // fixed entries.
                HashMap map = new HashMap<String, Object>() {
                    {
                        put(Strings.Codec.decode(new byte[]{}, ""), Strings.Codec.decode(new byte[]{}, ""));
                        put(Strings.Codec.decode(new byte[]{}, ""), Strings.Codec.decode(new byte[]{}, ""));
                    }
                };

                // Sent unbuffered and without validation. It runs after the tracker assignment, so
                // logMap's null check passes whenever creation succeeded.
                logMap(Strings.Codec.decode(new byte[]{}, ""), map,false, false);
            }catch(Exception e){
                e.printStackTrace();
            }

            // A buffered map event whose map is null.
            logMap(Strings.Codec.decode(new byte[]{}, ""),null, true, false);

            try {
                // Runs after the startup events have been queued; a failure is only printed.
                Records.Store.remove(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""));

                Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Sends the ad twice: first as JSON through sendAdEvent with a null error code and message,
     * then as an AdEvent through the two-argument sendEvent, which buffers.
     */
    public static void logAd(String type, String vendor, String packageName, String channel, String adid, double value, String pos, String localtime, String page, String extra) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + type + Strings.Codec.decode(new byte[]{}, "") + vendor + Strings.Codec.decode(new byte[]{}, "") + adid + Strings.Codec.decode(new byte[]{}, "") + value);
        sendAdEvent(vendor, adid, value, type, pos, localtime, page, null, null);
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.AdEvent(type, vendor, packageName, channel, adid, value, pos, localtime, page, extra));
    }

    /**
     * Works like the ten-argument version, but status and msg fill the error code and message
     * fields of the JSON copy and are also passed to the AdEvent.
     */
    public static void logAd(String type, String vendor, String packageName, String channel, String adid, double value, String pos, String localtime, String page, String extra, String status, String msg) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + type + Strings.Codec.decode(new byte[]{}, "") + vendor + Strings.Codec.decode(new byte[]{}, "") + adid + Strings.Codec.decode(new byte[]{}, "") + value+ Strings.Codec.decode(new byte[]{}, "") + pos + Strings.Codec.decode(new byte[]{}, "") + status);
        sendAdEvent(vendor, adid, value, type, pos, localtime, page, status, msg);
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.AdEvent(type, vendor, packageName, channel, adid, value, pos, localtime, page, extra,status,msg));
    }

    /**
     * Convenience overload: pos, localtime, page and extra are all passed as null.
     */
    public static void logAd(String type, String vendor, String packageName, String channel, String adid, double value) {
        logAd(type, vendor, packageName, channel, adid, value, null, null, null, null);
    }

    /**
     * The float is widened to double, so the stored value is the exact binary value of the float;
     * for example, 0.1f becomes 0.10000000149011612.
     */
    public static void logAd(String type, String vendor, String packageName, String channel, String adid, float value) {
        logAd(type, vendor, packageName, channel, adid, value, null, null, null, null);
    }

    /**
     * Builds an outer object with a fixed type entry and a nested object holding the nine fields.
     * Android's JSONObject.put with a null value removes the key, so missing fields are simply
     * absent. put throws for a NaN or infinite value; the exception is caught, so only this JSON
     * copy is lost and logAd still sends its AdEvent.
     */
    private static void sendAdEvent(String vendor, String adid, double value, String ad_type, String ad_pos, String ad_localtime, String ad_page, String ad_error_code, String ad_msg) {
        try {
            JSONObject logObj = new JSONObject();
            JSONObject extraObj = new JSONObject();
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), adid);
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), vendor);
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), ad_type);
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), ad_pos);
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), ad_localtime);
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), ad_page);
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), value);
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), ad_error_code);
            extraObj.put(Strings.Codec.decode(new byte[]{}, ""), ad_msg);


            logObj.put(Strings.Codec.decode(new byte[]{}, ""), Strings.Codec.decode(new byte[]{}, ""));
            logObj.put(Strings.Codec.decode(new byte[]{}, ""), extraObj);

            logJsonObject(Strings.Codec.decode(new byte[]{}, ""), logObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default here is unbuffered.
     */
    public static void logEvent(String event, int count) {
        logEvent(event, count, false);
    }

    public static void logEvent(String event, int count, boolean addToBuffer) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        // The verbose log comes before the empty check, so an empty name is logged but nothing is
        // sent.
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + event);
        if (TextUtils.isEmpty(event)) {
            return;
        }
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.CountEvent(event, count), addToBuffer);
        // Runs after sendEvent for every non-empty name.
        trackEvent(event);
    }

    public static void logEventValue(String event, String value) {
        logEventValue(event, value, false);
    }

    public static void logEventValue(String event, String value, boolean addToBuffer) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + event);
        if (TextUtils.isEmpty(event)) {
            return;
        }
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.StringEvent(event, value), addToBuffer);
        // Only names ending in a fixed suffix are forwarded to trackEvent.
        if (event.endsWith(Strings.Codec.decode(new byte[]{}, ""))) {
            trackEvent(event);
        }
    }

    public static void logMap(String event, Map<String, Object> map) {
        logMap(event, map, false);
    }

    /**
     * The public overloads always turn validation on; only calls made inside this class pass
     * sensitiveCheck false.
     */
    public static void logMap(String event, Map<String, Object> map, boolean addToBuffer) {
        logMap(event, map, addToBuffer, true);
    }

    public static void logMap(String event, Map<String, Object> map, boolean addToBuffer, boolean sensitiveCheck) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // With checking on, a map the validator rejects is dropped after a verbose log that names
        // the event.
        if (sensitiveCheck && !Validators.Holder.getInstance().isValidMap(event, map)) {
            Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + event);
            return;
        }
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.MapEvent(event, map), addToBuffer);
    }

    /**
     * Wraps the arguments: type goes under one fixed key, and obj is nested under another only
     * when it is non-null. The result is sent through logJsonObject under a fixed event type,
     * unbuffered, so the caller's type becomes a field and not the event type.
     */
    public static void logJson(String type, JSONObject obj){
        try{
            JSONObject object = new JSONObject();
            object.put(Strings.Codec.decode(new byte[]{}, ""), type);

            if(obj != null) {
                object.put(Strings.Codec.decode(new byte[]{}, ""), obj);
            }
            logJsonObject(Strings.Codec.decode(new byte[]{}, ""), object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Always unbuffered.
     */
    public static void logJsonObject(String type, JSONObject obj) {
        logJson(type, obj, false);
    }

    /**
     * Unlike the other log methods, this one neither checks type for emptiness nor checks whether
     * obj is null.
     */
    public static void logJson(String type, JSONObject obj, boolean addToBuffer) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.JsonEvent(type, obj), addToBuffer);
    }

    public static void logPair(String pairName, String rawValue) {
        logPair(pairName, rawValue, false);
    }

    /**
     * The pair validator runs on every call, and a rejected pair is dropped after a verbose log.
     */
    public static void logPair(String pairName, String rawValue, boolean addToBuffer) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(pairName)) {
            return;
        }
        if (!Validators.Holder.getInstance().isValidPair(pairName, rawValue)) {
            Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + pairName);
            return;
        }
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.PairEvent(pairName, rawValue), addToBuffer);
    }

    public static void logJsonString(String type, String jsonStr) {
        logJsonString(type, jsonStr, false);
    }

    public static void logJsonString(String type, String jsonStr, boolean addToBuffer) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        try {
            // Malformed JSON makes the JSONObject constructor throw; the exception is printed and
            // nothing is sent.
            logJson(type, new JSONObject(jsonStr), addToBuffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logNamed(String type, String name) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + type);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Named events and referrer events are always buffered, whatever the caller might prefer.
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.NamedEvent(type, name), true);
    }

    public static void logReferrer(String type, String url) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + type);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.UrlEvent(type, url), true);
    }

    public static void flush() {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        // Queues a flush marker as a buffered event. This differs from dispatch, which calls
        // tracker.dispatch directly.
        sendEvent(Strings.Codec.decode(new byte[]{}, ""), new Events.FlushEvent(), true);
    }

    /**
     * Defaults to buffered; logAd relies on this.
     */
    private static void sendEvent(String source, Events.Event event) {
        sendEvent(source, event, true);
    }

    private static void sendEvent(String source, Events.Event event, boolean addToBuffer) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        tracker.send(source, event, addToBuffer);
    }

    /**
     * Unlike the other entry points, it returns without logging an error when init has not run.
     */
    public static void dispatch() {
        if (tracker == null) {
            return;
        }
        tracker.dispatch();
    }

    /**
     * The inputs are checked on the calling thread, while storage runs later on the AppContext
     * handler, which reads tracker again at that point.
     */
    public static void onLoginSuccess(final String userId, final String adviserUrl) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(adviserUrl)) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SdkLog.v(TAG, Strings.Codec.decode(new byte[]{}, "") + userId + Strings.Codec.decode(new byte[]{}, "") + adviserUrl);
                // drop a trailing slash
                String url = adviserUrl;
                // The emptiness check above guarantees at least one character, so length-1 is a
                // valid index. Only one slash is removed: "a/b/" becomes "a/b", and "a//" becomes
                // "a/".
                if (url.charAt(url.length() - 1) == '/') {
                    url = url.substring(0, url.length() - 1);
                }
                // The trimmed URL goes to Prefs, whereas Records.Store.save below receives the
                // untrimmed adviserUrl.
                Prefs.putAndCommitKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), url);
                SdkLog.v(TAG, Strings.Codec.decode(new byte[]{}, "") + adviserUrl);
                Prefs.putAndCommitKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), userId);
                // This overload has no token, so the identity gets a null token.
                setIdentity(userId, null);


                // Called only after the preferences and the identity have been written.
                tracker.onLogin();
                try {
                    Records.Store.save(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), adviserUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * uid must be positive; 0 or a negative value is rejected along with an empty token or URL.
     */
    public static void onLoginSuccess(final long uid, final String token, final String adviserUrl) {
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        if (uid <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(adviserUrl)) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The token itself is never written to the log; a literal mask appears in its
                // place.
                SdkLog.v(TAG, Strings.Codec.decode(new byte[]{}, "") + uid + Strings.Codec.decode(new byte[]{}, "") + "***" + Strings.Codec.decode(new byte[]{}, "") + adviserUrl);
                // drop a trailing slash
                String url = adviserUrl;
                if (url.charAt(url.length() - 1) == '/') {
                    url = url.substring(0, url.length() - 1);
                }
                // Two replacements run after the trim, in order: the first removes a fixed
                // substring, and the second replaces another one in the already modified text.
                url = url.replace(Strings.Codec.decode(new byte[]{}, ""), "");
                url = url.replace(Strings.Codec.decode(new byte[]{}, ""), Strings.Codec.decode(new byte[]{}, ""));
                SdkLog.v(TAG, Strings.Codec.decode(new byte[]{}, "") + url);
                Prefs.putAndCommitKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), url);
                // The uid is stored twice: as a long under one key and as a decimal string under
                // another.
                Prefs.putAndCommitKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), uid);
                Prefs.putAndCommitKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), uid + "");
                Prefs.putAndCommitKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), token);
                // The string form of uid is passed together with the token.
                setIdentity(uid + "", token);
                tracker.onLogin();
            }
        });

    }

    // The logged-in user: the game socket logs in with it, and attribution takes its id.
    private static void setIdentity(String uid, String token) {
        // Each call creates a new Identity that replaces the previous one in
        // PriroVik.IdentityManager, and the same uid is handed to the attribution manager as its
        // user id.
        Nbm4Q6y_garvofen.IdentityModels.Identity identity = new Nbm4Q6y_garvofen.IdentityModels.Identity();
        identity.uid = uid;
        identity.token = token;
        PriroVik.IdentityManager.getInstance().setIdentity(identity);
        welvanex.AppsFlyerManager.getInstance().setAppUserId(uid);
    }

    /**
     * Acts on the tracker instance and needs init first. setEnabled below only writes
     * Settings.enabled and works at any time.
     */
    public static void setTrackerEnabled(boolean enabled) {
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, "") + enabled);
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        tracker.setEnabled(enabled);
    }

    public static void setEnabled(boolean enabled) {
        Settings.enabled = enabled;
    }

    /**
     * Unlike onPause, it does nothing, and logs no error, when tracker is null.
     */
    private static void onResume() {
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        if (tracker != null) {
            tracker.onResume();
        }
    }

    /**
     * Reached from the monitor's onBackground callback.
     */
    private static void onPause() {
        Log.v(TAG, Strings.Codec.decode(new byte[]{}, ""));
        if (tracker == null) {
            Log.e(TAG, Strings.Codec.decode(new byte[]{}, ""));
            return;
        }
        tracker.onPause();
    }

    public static boolean isLegacy() {
        return Config.isLegacy();
    }

    /**
     * Writes to the same Prefs key that loadKey reads.
     */
    public static void saveKey(String key) {
        Prefs.putAndCommitKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), key);
    }

    public static String loadKey() {
        // When nothing has been saved yet, Prefs.getByKey receives "" as the default to return.
        return Prefs.getByKey(AppContext.getContext(), Strings.Codec.decode(new byte[]{}, ""), "");
    }

    public static String getUid() {
        return UserIds.getUid();
    }

    /**
     * Takes no Application and does no setup; tracking starts only through init(Application) or
     * init(Application, String).
     */
    public static void init() {
    }

    public static void setLogDebug(boolean isDebug) {

    }
}
