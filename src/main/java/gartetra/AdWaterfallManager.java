/*
 * Keeps two ordered waterfalls of ad units, one rewarded and one interstitial, and shows the first
 * unit that can play, falling back to RewardedVideoManager or InterstitialManager when a list is
 * empty or nothing in it can play. A list is built from config entries that each carry a type, a
 * priority and a loop count. getInstance creates the single manager, init seeds each list with one
 * default unit, and the load methods rebuild a list, then call load on every unit only when AdSdk
 * reports it is initialized. Every unit created here reports to a private listener that forwards
 * events to the caller's listener. On close, that private listener may reset the loop counts of
 * the whole list, depending on a flag that the last show call of that kind set.
 */
package gartetra;

import adapi_garvofen.InterstitialAdListener;
import adapi_garvofen.InterstitialAdUnit;
import adapi_garvofen.RewardedAdListener;
import adapi_garvofen.RewardedAdUnit;

import android.text.TextUtils;
import android.util.Log;

import obroNex.InterstitialManager;
import sdk_garvofen.AdSdk;
import ads.RewardedVideoManager;

import adunits_garvofen.InterstitialAd;
import adunits_garvofen.InterstitialAdVariant;
import adunits_garvofen.RewardedVideoAd;
import adunits_garvofen.RewardedVideoAdVariant;

import codec_garvofen.StringCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that keeps ordered lists of rewarded and interstitial ad units
 * and shows the first usable one, falling back to the SDK managers.
 */
public class AdWaterfallManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdWaterfallManager instance;

    /**
     * Log tag used by every Log.v call below.
     */
    private final String TAG = StringCodec.decode(new byte[]{}, "");

    /**
     * Caller's rewarded listener; may be null, so each forwarded event checks it before use.
     */
    private RewardedAdListener listener;
    private List<RewardedAdUnit> rewardedAds = null;
    /**
     * Set by showRewardedVideo on every call and read by resetRewardedLoopCounts when a rewarded
     * unit closes, so it reflects only the latest rewarded show.
     */
    private boolean resetRewardedOnClose = false;
    /**
     * Attached to every rewarded unit built here, so unit events pass through this manager before
     * reaching listener.
     */
    private RewardedAdListener internalRewardedListener;

    /**
     * Caller's interstitial listener; may be null and is checked before each forwarded event.
     */
    private InterstitialAdListener interstitialListener;
    private List<InterstitialAdUnit> interstitialAds = null;
    /**
     * Set by showInterstitialAd on every call and read by resetInterstitialLoopCounts when an
     * interstitial unit closes.
     */
    private boolean resetInterstitialOnClose = false;
    /**
     * Attached to every interstitial unit built here, so close events can trigger the loop-count
     * reset.
     */
    private InterstitialAdListener internalInterstitialListener;

    /**
     * Lazy creation: the first call builds the manager, and later calls return the same object.
     */
    public static AdWaterfallManager getInstance(){
        if (instance == null){
            instance = new AdWaterfallManager();
        }
        return instance;
    }

    /**
     * Both lists start empty, so until init or a load method runs, the has and show methods go
     * straight to the SDK managers.
     */
    private AdWaterfallManager(){
        rewardedAds = new ArrayList<>();
        internalRewardedListener = new RewardedAdListener() {
            @Override
            public void onAdLoaded(RewardedAdUnit ad) {
                if (getRewardedListener() != null){
                    getRewardedListener().onAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailed(RewardedAdUnit ad) {
                if (getRewardedListener() != null){
                    getRewardedListener().onAdFailed(ad);
                }
            }

            @Override
            public void onAdShown(RewardedAdUnit ad) {
                if (getRewardedListener() != null){
                    getRewardedListener().onAdShown(ad);
                }
            }

            @Override
            public void onAdClosed(RewardedAdUnit ad) {
                if (getRewardedListener() != null){
                    getRewardedListener().onAdClosed(ad);
                }
                // The reset runs after the caller has been told of the close, and only if the last
                // showRewardedVideo call set resetRewardedOnClose.
                resetRewardedLoopCounts();}
        };

        interstitialAds = new ArrayList<>();
        internalInterstitialListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(InterstitialAdUnit ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().onAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailed(InterstitialAdUnit ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().onAdFailed(ad);
                }
            }

            @Override
            public void onAdClosed(InterstitialAdUnit ad) {
                if (getInterstitialListener() != null){
                    getInterstitialListener().onAdClosed(ad);
                }
                // Same order as the rewarded close: forward first, then reset counts only if the
                // last showInterstitialAd call asked for it.
                resetInterstitialLoopCounts();
            }
        };
    }

    /**
     * Replaces each list with one default unit and does not call load, so these units sit unloaded
     * until a load method rebuilds the lists. Priority and loop count are not set on them.
     */
    public void init(){
        rewardedAds.clear();
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(
                AdSdk.getContext(),
                StringCodec.decode(new byte[]{}, "")
        );
        rewardedVideoAd.setListener(internalRewardedListener);
        rewardedAds.add(rewardedVideoAd);

        interstitialAds.clear();
        InterstitialAd interstitialAd = new InterstitialAd(
                AdSdk.getContext(),
                StringCodec.decode(new byte[]{}, "")
        );
        interstitialAd.setListener(internalInterstitialListener);
        interstitialAds.add(interstitialAd);
    }

    /**
     * Only one rewarded listener is held; a new call replaces the previous one.
     */
    public void setRewardedListener(RewardedAdListener listener){
        this.listener = listener;
    }

    public RewardedAdListener getRewardedListener(){
        return this.listener;
    }

    /**
     * Only one interstitial listener is held; a new call replaces the previous one.
     */
    public void setInterstitialListener(InterstitialAdListener listener){
        this.interstitialListener = listener;
    }

    public InterstitialAdListener getInterstitialListener(){
        return this.interstitialListener;
    }

    /**
     * Rebuilds the rewarded list from a list of maps, one unit per entry in input order. Entries
     * are not sorted by priority here; list order is the waterfall order. Null or empty input, or
     * any exception escaping the loop, leaves exactly one default unit.
     */
    public void loadRewardedAds(List<Map<String, Object>> jsonArray){
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
        try{
            // The list is cleared only inside each branch, so every path replaces the previous
            // units rather than appending to them.
            if (jsonArray != null && jsonArray.size() > 0){
                rewardedAds.clear();
                for (int i = 0; i < jsonArray.size(); i++){
                    Map<String, Object> object = jsonArray.get(i);
                    // Starts from a default type so that an entry whose fields cannot be read
                    // still produces a unit. For example, a null map makes object.get throw, the
                    // inner catch logs it, and the entry is built with this type and -1 for both
                    // numbers.
                    String adType = StringCodec.decode(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    try {
                        // A non-String value throws ClassCastException, caught below. adType then
                        // keeps its initial value and both numbers stay -1, because the parsing
                        // steps are skipped.
                        adType = (String) object.get(StringCodec.decode(new byte[]{}, ""));
                        // missing or unparseable numbers stay -1
                        Object priorityValue = object.get(StringCodec.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                // Parses through double, then truncates toward zero. For example,
                                // "3" gives 3, "3.9" gives 3 and "-1.5" gives -1. Values past int
                                // range narrow to Integer.MAX_VALUE or MIN_VALUE, and NaN becomes
                                // 0.
                                priority = (int) Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object loopValue = object.get(StringCodec.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String loopText = loopValue.toString();
                            try {
                                loopCount = (int) Double.parseDouble(loopText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + adType + StringCodec.decode(new byte[]{}, "") + priority + StringCodec.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e){
                        // This catch covers one entry only, so one bad entry does not discard the
                        // entries before or after it.
                        e.printStackTrace();
                    }
                    // Only the middle match builds the variant class. The first and last branches
                    // both build RewardedVideoAd, so any type string, matched or not, still yields
                    // a unit.
                    if (TextUtils.equals(adType, StringCodec.decode(new byte[]{}, ""))){
                        RewardedAdUnit rewardedVideoAd = new RewardedVideoAd(
                                AdSdk.getContext(),
                                adType
                        );
                        rewardedVideoAd.setPriority(priority);
                        rewardedVideoAd.setLoopCount(loopCount);
                        rewardedVideoAd.setListener(internalRewardedListener);
                        rewardedAds.add(rewardedVideoAd);
                    }else if (TextUtils.equals(adType, StringCodec.decode(new byte[]{}, ""))){
                        RewardedAdUnit rewardedVideoAd = new RewardedVideoAdVariant(
                                AdSdk.getContext(),
                                adType
                        );
                        rewardedVideoAd.setPriority(priority);
                        rewardedVideoAd.setLoopCount(loopCount);
                        rewardedVideoAd.setListener(internalRewardedListener);
                        rewardedAds.add(rewardedVideoAd);
                    }else{
                        RewardedAdUnit rewardedVideoAd = new RewardedVideoAd(
                                AdSdk.getContext(),
                                adType
                        );
                        rewardedVideoAd.setPriority(priority);
                        rewardedVideoAd.setLoopCount(loopCount);
                        rewardedVideoAd.setListener(internalRewardedListener);
                        rewardedAds.add(rewardedVideoAd);
                    }
                }
            }else{
                // Empty or null input falls back to a single default unit without priority or loop
                // count.
                rewardedAds.clear();
                RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(
                        AdSdk.getContext(),
                        StringCodec.decode(new byte[]{}, "")
                );
                rewardedVideoAd.setListener(internalRewardedListener);
                rewardedAds.add(rewardedVideoAd);
            }
        }catch (Exception e){
            // Reached when something escapes the per-entry catch, such as a unit constructor
            // throwing. The partly built list is dropped for one default unit.
            rewardedAds.clear();
            RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(
                    AdSdk.getContext(),
                    StringCodec.decode(new byte[]{}, "")
            );
            rewardedVideoAd.setListener(internalRewardedListener);
            rewardedAds.add(rewardedVideoAd);
        }
        // Units are only loaded when the SDK is initialized. Otherwise they stay in the list
        // unloaded, and nothing in this class loads them later.
        if (isSdkInitialized()){
            if (rewardedAds != null && rewardedAds.size() > 0){
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).load();
                }
            }
        }
    }

    /**
     * JSONArray form with the same rules as the Map overload. optJSONObject returns null for
     * elements that are not objects, so jsonObject.opt throws, and that entry is built from the
     * initial type with -1 numbers.
     */
    public void loadRewardedAds(JSONArray jsonArray){
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
        try{
            if (jsonArray != null && jsonArray.length() > 0){
                rewardedAds.clear();
                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String adType = StringCodec.decode(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    try {
                        // opt returns null for a missing key. A JSON null comes back as
                        // JSONObject.NULL, which fails the String cast and leaves adType at its
                        // initial value.
                        adType = (String) jsonObject.opt(StringCodec.decode(new byte[]{}, ""));
                        // missing or unparseable numbers stay -1
                        Object priorityValue = jsonObject.opt(StringCodec.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                // Same truncating parse as the Map overload; a JSON number such as
                                // 2.0 gives "2.0" from toString and then 2.
                                priority = (int) Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object loopValue = jsonObject.opt(StringCodec.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String loopText = loopValue.toString();
                            try {
                                loopCount = (int) Double.parseDouble(loopText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + adType + StringCodec.decode(new byte[]{}, "") + priority + StringCodec.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // As with the other overload, only the middle match builds the variant, and
                    // every other type still becomes a RewardedVideoAd.
                    if (TextUtils.equals(adType, StringCodec.decode(new byte[]{}, ""))){
                        RewardedAdUnit rewardedVideoAd = new RewardedVideoAd(
                                AdSdk.getContext(),
                                adType
                        );
                        rewardedVideoAd.setPriority(priority);
                        rewardedVideoAd.setLoopCount(loopCount);
                        rewardedVideoAd.setListener(internalRewardedListener);
                        rewardedAds.add(rewardedVideoAd);
                    }else if (TextUtils.equals(adType, StringCodec.decode(new byte[]{}, ""))){
                        RewardedAdUnit rewardedVideoAd = new RewardedVideoAdVariant(
                                AdSdk.getContext(),
                                adType
                        );
                        rewardedVideoAd.setPriority(priority);
                        rewardedVideoAd.setLoopCount(loopCount);
                        rewardedVideoAd.setListener(internalRewardedListener);
                        rewardedAds.add(rewardedVideoAd);
                    }else {
                        RewardedAdUnit rewardedVideoAd = new RewardedVideoAd(
                                AdSdk.getContext(),
                                adType
                        );
                        rewardedVideoAd.setPriority(priority);
                        rewardedVideoAd.setLoopCount(loopCount);
                        rewardedVideoAd.setListener(internalRewardedListener);
                        rewardedAds.add(rewardedVideoAd);
                    }
                }
            }else{
                rewardedAds.clear();
                RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(
                        AdSdk.getContext(),
                        StringCodec.decode(new byte[]{}, "")
                );
                rewardedVideoAd.setListener(internalRewardedListener);
                rewardedAds.add(rewardedVideoAd);
            }
        }catch (Exception e){
            // Any escaped exception resets the list to one default unit, so the list is never left
            // empty after this method.
            rewardedAds.clear();
            RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(
                    AdSdk.getContext(),
                    StringCodec.decode(new byte[]{}, "")
            );
            rewardedVideoAd.setListener(internalRewardedListener);
            rewardedAds.add(rewardedVideoAd);
        }

        // Load is skipped entirely when the SDK is not initialized.
        if (isSdkInitialized()){
            if (rewardedAds != null && rewardedAds.size() > 0){
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).load();
                }
            }
        }
    }

    /**
     * Interstitial counterpart of the JSONArray rewarded loader, with the same parsing, defaults
     * and fallbacks. There is no Map-based overload for interstitials.
     */
    public void loadInterstitialAds(JSONArray jsonArray){
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
        try{
            if (jsonArray != null && jsonArray.length() > 0){
                interstitialAds.clear();
                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String adType = StringCodec.decode(new byte[]{}, "");
                    int priority = -1;
                    int loopCount = -1;
                    try {
                        adType = (String) jsonObject.opt(StringCodec.decode(new byte[]{}, ""));
                        // missing or unparseable numbers stay -1
                        Object priorityValue = jsonObject.opt(StringCodec.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                // Truncating parse: "4.7" gives 4. A value that cannot be parsed
                                // leaves priority at -1.
                                priority = (int) Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object loopValue = jsonObject.opt(StringCodec.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String loopText = loopValue.toString();
                            try {
                                loopCount = (int) Double.parseDouble(loopText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + adType + StringCodec.decode(new byte[]{}, "") + priority + StringCodec.decode(new byte[]{}, "") + loopCount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Only the middle match builds InterstitialAdVariant; both other branches
                    // build InterstitialAd.
                    if (TextUtils.equals(adType, StringCodec.decode(new byte[]{}, ""))){
                        InterstitialAdUnit interstitialAd = new InterstitialAd(
                                AdSdk.getContext(),
                                adType
                        );
                        interstitialAd.setPriority(priority);
                        interstitialAd.setLoopCount(loopCount);
                        interstitialAd.setListener(internalInterstitialListener);
                        interstitialAds.add(interstitialAd);
                    }else if (TextUtils.equals(adType, StringCodec.decode(new byte[]{}, ""))){
                        InterstitialAdUnit interstitialAd = new InterstitialAdVariant(
                                AdSdk.getContext(),
                                adType
                        );
                        interstitialAd.setPriority(priority);
                        interstitialAd.setLoopCount(loopCount);
                        interstitialAd.setListener(internalInterstitialListener);
                        interstitialAds.add(interstitialAd);
                    }else{
                        InterstitialAdUnit interstitialAd = new InterstitialAd(
                                AdSdk.getContext(),
                                adType
                        );
                        interstitialAd.setPriority(priority);
                        interstitialAd.setLoopCount(loopCount);
                        interstitialAd.setListener(internalInterstitialListener);
                        interstitialAds.add(interstitialAd);
                    }
                }
            }else{
                interstitialAds.clear();
                InterstitialAd interstitialAd = new InterstitialAd(
                        AdSdk.getContext(),
                        StringCodec.decode(new byte[]{}, "")
                );
                interstitialAd.setListener(internalInterstitialListener);
                interstitialAds.add(interstitialAd);
            }
        }catch (Exception e){
            // An exception escaping the loop replaces any partial list with one default
            // interstitial.
            interstitialAds.clear();
            InterstitialAd interstitialAd = new InterstitialAd(
                    AdSdk.getContext(),
                    StringCodec.decode(new byte[]{}, "")
            );
            interstitialAd.setListener(internalInterstitialListener);
            interstitialAds.add(interstitialAd);
        }

        // Interstitial units are loaded only once the SDK reports it is initialized.
        if (isSdkInitialized()){
            if (interstitialAds != null && interstitialAds.size() > 0){
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).load();
                }
            }
        }
    }

    /**
     * True if any unit reports isReady. The "|| hasRewarded" keeps the result true once set, and
     * the loop does not break, so isReady is called on every unit. The placement is only used when
     * the list is empty and the question goes to RewardedVideoManager.
     */
    public boolean hasRewardedVideo(String placement){
        boolean hasRewarded = false;
        if (rewardedAds != null && rewardedAds.size() > 0){
            for (int i = 0; i < rewardedAds.size(); i++){
                if (rewardedAds.get(i).isReady() || hasRewarded){
                    hasRewarded = true;
                }
            }
        }else{
            hasRewarded = RewardedVideoManager.getInstance().hasRewardedVideo(placement);
        }
        return hasRewarded;
    }

    private boolean isSdkInitialized(){
        return AdSdk.isInitialized();
    }

    /**
     * Second pass after the main walk found nothing available. It checks isReady rather than
     * isAvailable, so a unit skipped by the main walk can still play here. If none is ready,
     * RewardedVideoManager is asked to show.
     */
    private void showRewardedFallback(String placement){
        boolean rewarded = false;
        if (rewardedAds != null && rewardedAds.size() > 0){
            for(int i = 0; i < rewardedAds.size(); i++){
                RewardedAdUnit rewardedAd = rewardedAds.get(i);
                if (rewardedAd.isReady()){
                    rewardedAd.showAd(placement);
                    rewarded = true;
                    break;
                }
            }
        }

        if (!rewarded){
            RewardedVideoManager.getInstance().showRewardedVideo(placement);
        }
    }

    /**
     * With a single unit, that unit is shown if it is ready, and the counts are always reset. With
     * several, the first unit whose isAvailable is true is shown. The counts are reset when the
     * shown unit is last and persistent, when a skipped unit is not limited, or when the last unit
     * is skipped. For example, with [A limited and unavailable, B available, C], B is shown and
     * nothing is reset; if A, B and C are all limited and unavailable, the fallback runs and the
     * counts are reset.
     */
    public void showRewardedVideo(String placement){
        if (rewardedAds != null && rewardedAds.size() > 0){
            int size = rewardedAds.size();
            boolean readyAdFound = false;
            boolean persistentAdFound = false;

            if (size == 1){
                persistentAdFound = true;
                RewardedAdUnit rewardedAd = rewardedAds.get(0);
                if (rewardedAd.isReady()){
                    readyAdFound = true;
                    rewardedAd.showAd(placement);
                }
            }else {
                for(int i=0; i < size; i++){
                    RewardedAdUnit rewardedAd = rewardedAds.get(i);
                    if (rewardedAd.isAvailable()){
                        readyAdFound = true;
                        // The persistent check applies only to the last unit, so a persistent unit
                        // earlier in the list does not trigger the reset.
                        if (rewardedAd.isPersistent() && i == size - 1){
                            persistentAdFound = true;
                        }
                        rewardedAd.showAd(placement);
                        break;
                    }else{
                        // A single unavailable unit that is not limited is enough to mark the
                        // whole waterfall for reset, even if a later unit is then shown.
                        if (!rewardedAd.isLimited() || i == size - 1){
                            persistentAdFound = true;
                        }
                    }
                }
            }

            // The fallback may still show a ready unit from this list, or the SDK manager's ad.
            if (!readyAdFound){
                showRewardedFallback(placement);
            }

            // Cleared on each call so the close handler acts only on the outcome of this show.
            resetRewardedOnClose = false;

            if (persistentAdFound){
                resetRewardedOnClose = true;
                // Counts are reset right after the show attempt, and again when a unit closes,
                // because resetRewardedOnClose is now true.
                for(int i = 0; i < rewardedAds.size(); i++){
                    rewardedAds.get(i).resetLoopCount();
                }
            }
        }else{
            // An empty list, which happens before init or any load, goes straight to
            // RewardedVideoManager.
            RewardedVideoManager.getInstance().showRewardedVideo(placement);
        }
    }

    /**
     * Same waterfall walk as showRewardedVideo: a single unit is shown if ready and always
     * triggers the reset, and with several units the first available one is shown. The same
     * persistent and limited rules decide whether all loop counts are reset now and on close.
     */
    public void showInterstitialAd(String placement){
        if (interstitialAds != null && interstitialAds.size() > 0){
            int size = interstitialAds.size();
            boolean readyAdFound = false;
            boolean persistentAdFound = false;

            if (size == 1){
                persistentAdFound = true;
                InterstitialAdUnit interstitialAd = interstitialAds.get(0);
                if (interstitialAd.isReady()){
                    readyAdFound = true;
                    interstitialAd.showAd(placement);
                }
            }else{
                for(int i=0; i < size; i++){
                    InterstitialAdUnit interstitialAd = interstitialAds.get(i);
                    if (interstitialAd.isAvailable()){
                        readyAdFound = true;
                        // Only a persistent unit in the last position marks the waterfall for
                        // reset when it is the one shown.
                        if (interstitialAd.isPersistent() && i == size - 1){
                            persistentAdFound = true;
                        }
                        interstitialAd.showAd(placement);
                        break;
                    }else{
                        // A skipped unit that is not limited, or a skipped last unit, marks the
                        // waterfall for reset.
                        if (!interstitialAd.isLimited() || i == size - 1){
                            persistentAdFound = true;
                        }
                    }
                }
            }

            if (!readyAdFound){
                showInterstitialFallback(placement);
            }

            // Cleared on each show so the close handler follows only the most recent interstitial
            // show.
            resetInterstitialOnClose = false;

            if (persistentAdFound){
                resetInterstitialOnClose = true;
                for(int i = 0; i < interstitialAds.size(); i++){
                    interstitialAds.get(i).resetLoopCount();
                }
            }
        }else{
            // An empty list defers entirely to InterstitialManager.
            InterstitialManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * True if any interstitial unit is ready. The loop checks every unit without breaking, and the
     * placement is only passed on when the list is empty.
     */
    public boolean hasInterstitialAd(String placement){
        boolean hasInterstitial = false;

        if (interstitialAds != null && interstitialAds.size() > 0){
            for (int i = 0; i < interstitialAds.size(); i++){
                if (interstitialAds.get(i).isReady() || hasInterstitial){
                    hasInterstitial = true;
                }
            }
        }else{
            hasInterstitial = InterstitialManager.getInstance().hasInterstitialAd(placement);
        }
        return hasInterstitial;
    }

    /**
     * Uses isReady to pick the first ready unit in list order, and falls back to
     * InterstitialManager when none is ready.
     */
    private void showInterstitialFallback(String placement){
        boolean interstitialShown = false;

        if (interstitialAds != null && interstitialAds.size() > 0){
            for(int i = 0; i < interstitialAds.size(); i++){
                InterstitialAdUnit interstitialAd = interstitialAds.get(i);
                if (interstitialAd.isReady()){
                    interstitialAd.showAd(placement);
                    interstitialShown = true;
                    break;
                }
            }
        }

        if (!interstitialShown){
            InterstitialManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * Runs from the rewarded close handler and does nothing unless the last showRewardedVideo call
     * found a persistent case.
     */
    private void resetRewardedLoopCounts(){
        if (resetRewardedOnClose){
            if (rewardedAds != null && rewardedAds.size() > 0){
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).resetLoopCount();
                }
            }
        }
    }

    /**
     * Runs from the interstitial close handler and resets every unit's loop count only when
     * resetInterstitialOnClose was set by the last showInterstitialAd call.
     */
    private void resetInterstitialLoopCounts(){
        if (resetInterstitialOnClose){
            if (interstitialAds != null && interstitialAds.size() > 0){
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).resetLoopCount();
                }
            }
        }
    }
}
