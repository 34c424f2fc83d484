/*
 * Keeps one shared registry of icon ads, keyed by ad id and built from a JSON response string.
 * loadAds parses that response, creates or reuses an AdHolder for each id, overwrites its AdData,
 * and creates an AdLoader for it the first time the id appears. Later calls by id (showAd, load,
 * openInteractive, destroy, hideInteractive) look up that holder and do nothing for an id that is
 * not registered. The report methods log show and click events through AdUtils, and pass show,
 * click, close and ready events as JSON strings to the callback when one is set.
 */
package com.appsflyer.ad.newbyear.icon;

import WelraVio.AdUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IconAdManager {
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final IconAdManager INSTANCE = new IconAdManager();

    /**
     * Maps ad id to holder; entries are only added by loadAds and are never removed in this class.
     */
    private Map<String, AdHolder> ads = new HashMap<>();

    /**
     * Receiver of ad events; it stays null until setCallback, and each report method checks it
     * before use.
     */
    private draneRix.IconAdCallback callback;

    public static IconAdManager getInstance() {
        return INSTANCE;
    }

    private IconAdManager() {

    }

    /**
     * Returns null for ids that loadAds has not registered; every public per-id method relies on
     * that null to do nothing.
     */
    private AdHolder getAd(String id) {
        if (ads.containsKey(id)) {
            return ads.get(id);
        }
        return null;
    }

    public void loadAds(String result) {
        // The raw response is logged only when obroNex.AppContext.isDebug returns true.
        if (obroNex.AppContext.isDebug(obroNex.AppContext.getContext())) {
            Log.v(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), result);
        }
        JSONObject jsonObject = null;
        try {
            // A missing nested object or array leaves the registry unchanged; only a malformed
            // top-level string throws, because the opt calls return null or defaults instead of
            // throwing.
            jsonObject = new JSONObject(result).optJSONObject(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""));
            if(jsonObject != null){
                JSONArray adArray = jsonObject.optJSONArray(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""));
                if(adArray != null){
                    for (int i = 0; i < adArray.length(); i++) {
                        JSONObject adJson = adArray.optJSONObject(i);
                        if (adJson != null){
                            String adId = adJson.optString(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""));
                            // optString gives an empty string for a missing id, so entries without
                            // an id are skipped entirely.
                            if (!TextUtils.isEmpty(adId)) {
                                // Reusing the existing holder means a repeated id, in the same
                                // response or a later one, overwrites the earlier values instead
                                // of adding a second entry.
                                AdHolder holder = getAd(adId);
                                if (holder == null) {
                                    holder = new AdHolder();
                                    ads.put(adId, holder);
                                }
                                String adTitle = adJson.optString(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), "");
                                String adDesc = adJson.optString(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), "");
                                String adType = adJson.optString(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""));
                                String adState = adJson.optString(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""));
                                String adUrl = adJson.optString(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), "");
                                // The URL is rewritten only when the state equals one specific
                                // value and the URL is non-empty; String.replace swaps every
                                // occurrence of the marker for AdUtils.getBaseUrl().
                                if (TextUtils.equals(adState, rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, "")) && !TextUtils.isEmpty(adUrl)) {
                                    adUrl = adUrl.replace(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), AdUtils.getBaseUrl());
                                }
                                String adExtra = adJson.optString(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), "");
                                // A missing start time, end time or index defaults to -1.
                                long adStart = adJson.optLong(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), -1);
                                long adEnd = adJson.optLong(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), -1);
                                int index = adJson.optInt(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), -1);
                                // Every field is overwritten on each load, so a value missing from
                                // a newer response falls back to its default instead of keeping
                                // the old one.
                                if (holder.data == null) {
                                    holder.data = new AdData();
                                }
                                holder.data.id = adId;
                                holder.data.title = adTitle;
                                holder.data.desc = adDesc;
                                holder.data.type = adType;
                                holder.data.state = adState;
                                holder.data.url = adUrl;
                                holder.data.extra = adExtra;
                                holder.data.startTime = adStart;
                                holder.data.endTime = adEnd;
                                holder.data.index = index;
                                // The loader is created once per id with the application context
                                // and is then kept across reloads.
                                if (holder.loader == null) {
                                    holder.loader = new AdLoader(obroNex.AppContext.getContext(), adId);
                                }
                                // The refresh is requested only when AppContext.isReady returns
                                // true; the index and timeout below are updated either way.
                                if (obroNex.AppContext.isReady()) {
                                    holder.loader.refresh();
                                }
                                holder.loader.setIndex(holder.data.index);
                                // endTime is narrowed to int, so -1 stays -1, while values above
                                // 2147483647 keep only their low 32 bits.
                                holder.loader.setTimeout((int) holder.data.endTime);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // The error is only printed, and the caller gets no signal that parsing failed.
            e.printStackTrace();
        }
    }

    /**
     * The position and size are passed unchanged, and only when the id is known, a loader exists,
     * and its canShow returns true; otherwise nothing happens.
     */
    public void showAd(Activity adRoot, String adId, int x, int y, int w, int h){
        AdHolder holder = getAd(adId);
        if (holder != null && holder.loader != null && holder.loader.canShow()) {
            holder.show(adRoot, x, y, w, h);
        }
    }

    public void load(String adId) {
        AdHolder holder = getAd(adId);
        if(holder != null){
            holder.load();
        }
    }

    public void openInteractive(String adId) {
        AdHolder holder = getAd(adId);
        if(holder != null){
            holder.open();
        }
    }

    /**
     * This delegates to the holder but leaves its map entry, so a later loadAds for the same id
     * reuses that holder and its loader.
     */
    public void destroy(String adId) {
        AdHolder holder = getAd(adId);
        if(holder != null){
            holder.destroy();
        }
    }

    public void hideInteractive(String adId) {
        AdHolder holder = getAd(adId);
        if (holder != null) {
            holder.hideRewardAd();
        }
    }

    /**
     * This replaces any earlier callback; passing null turns event forwarding off.
     */
    public void setCallback(draneRix.IconAdCallback callback) {
        this.callback = callback;
    }

    /**
     * The show is logged with zero revenue and an empty advertiser and URL, with the ad id passed
     * as both advId and onlineAdvId; without data it returns before logging.
     */
    public void reportShow(AdHolder holder) {
        if(holder == null || holder.data == null){
            return;
        }
        logAd(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                holder.data.id,
                rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                0d,
                "",
                "",
                rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                holder.data.id);

        // Only forwarded when a callback is set; the event-specific value travels in buildJson's
        // duration argument.
        if (callback != null) {
            callback.onAdShown(buildJson(holder.data, rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, "")));
        }
    }

    /**
     * Mirrors reportShow with a different action value, and forwards to onAdClicked instead.
     */
    public void reportClick(AdHolder holder) {
        if(holder == null || holder.data == null){
            return;
        }
        logAd(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                holder.data.id,
                rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                0d,
                "",
                "",
                rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""),
                holder.data.id);


        if (callback != null) {
            callback.onAdClicked(buildJson(holder.data, rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, "")));
        }
    }

    /**
     * Close and ready events are not logged; they are only forwarded, and nothing happens without
     * a callback.
     */
    public void reportClose(AdHolder holder) {
        if (callback != null && holder != null && holder.data != null) {
            callback.onAdClosed(buildJson(holder.data, rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, "")));
        }
    }

    public void reportReady(AdHolder holder) {
        if (callback != null && holder != null && holder.data != null) {
            callback.onAdReady(buildJson(holder.data, rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, "")));
        }
    }

    /**
     * Builds a four-key object from the id, one fixed value, the type and the given duration
     * string. putOpt skips null values, so a null id or type leaves that key out, and null data or
     * an error returns the fallback string.
     */
    private String buildJson(AdData adData, String duration) {
        if(adData != null){
            try {
                JSONObject object = new JSONObject();
                object.putOpt(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), adData.id);
                object.putOpt(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""));
                object.putOpt(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), adData.type);
                object.putOpt(rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, ""), duration);
                return object.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rS03Ejg_garvofen.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Passes every argument to AdUtils.logAd in the same order.
     */
    private void logAd(String cloud, String action, String advId, String advName, String advProvider, double revenue, String advertiser, String advUrl, String createdAt, String onlineAdvId) {
        AdUtils.logAd(cloud, action, advId, advName, advProvider, revenue, advertiser, advUrl, createdAt, onlineAdvId);
    }
}
