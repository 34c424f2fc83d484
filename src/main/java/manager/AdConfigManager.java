/*
 * Fetches ad slot lists and ad records from a remote service through RequestManager, parses each
 * JSON reply with the shared Gson instance, and forwards the results as JSON to ResultDispatcher.
 * loadAds fills slotItems with the latest slot list. requestAd and requestAdWithValue later read
 * that map to tag each status reply with the slot's type string, so a slot missing from the map
 * gets typeOf's default. refreshAds, also reached through onRefresh, fetches the record list, and
 * handleSingleItem converts a single record through the same fillItem mapping.
 */
package manager;

import model.AdRecordInfo;
import model.AdSlotInfo;
import model.AdStatusEvent;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import api.AdRequest;
import api.MapRequest;
import bridge.ResultDispatcher;
import dto.AdItemsResponse;
import dto.AdListResponse;
import dto.StatusResponse;
import callback.ResponseCallback;
import http.Response;
import network.RequestManager;
import strings.StringDecoder;
import BradaRix.DrataVex_2;
import BradaRix.Listener;

public class AdConfigManager implements Listener {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AdConfigManager instance;

    /**
     * Keyed by slot id and rebuilt from each non-empty slot list reply; the status callbacks read
     * it. If two items share an id, the later one replaces the earlier.
     */
    private Map<Integer, AdListResponse.AdItem> slotItems = new HashMap<>();
    public final String TAG = StringDecoder.decode(new byte[]{}, "");
    private AdConfigManager() {

    }

    public static AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /**
     * A nonzero code is logged and ends the call, and null data or an empty item list also return
     * early; in all three cases the previous slotItems stay in place. For example, items with ids
     * 5 and 7 leave the map holding keys 5 and 7 and send a two-element array of id, title and
     * extra.
     */
    private void handleAdList(String body) {
        AdListResponse adListResponse = SdkInitializer.getGson().fromJson(body, AdListResponse.class);
        if (adListResponse.code != 0) {
            Log.e(TAG, adListResponse.message);
            return;
        }
        if (adListResponse.data == null) {
            return;
        }
        List<AdListResponse.AdItem> items = ((AdListResponse.Data) adListResponse.data).items;
        if (items == null || items.size() <= 0) {
            return;
        }
        List<AdSlotInfo.Item> adList = new ArrayList<>();
        // Clearing happens only after every early return has been passed, so a failed or empty
        // reply never wipes the known slots.
        slotItems.clear();
        for (int i = 0; i < items.size(); i++) {
            AdSlotInfo.Item item = new AdSlotInfo.Item();
            item.id = items.get(i).id;
            item.title = items.get(i).title;
            item.extra = items.get(i).extra;
            adList.add(item);
            slotItems.put(items.get(i).id, items.get(i));
        }

        ResultDispatcher.getInstance().saveAdList(SdkInitializer.getGson().toJson(adList));
    }

    /**
     * The reply code is cast to int and becomes the status. The message is copied only when the
     * status is nonzero, so a successful payload carries no error text.
     */
    private void sendStatus(int slotId, String body, String type) {
        StatusResponse adStatusResponse = SdkInitializer.getGson().fromJson(body, StatusResponse.class);
        AdStatusEvent.Payload payload = new AdStatusEvent.Payload();
        payload.status = (int) adStatusResponse.code;
        payload.type = type;
        payload.slotId = slotId;
        if (payload.status != 0) {
            payload.errorMessage = adStatusResponse.message;
        }
        ResultDispatcher.getInstance().saveStatus(SdkInitializer.getGson().toJson(payload));
    }

    /**
     * Writes into the payload the caller supplies. When category is null, slotId and type keep
     * their defaults. The label is chosen from status 3, status 4, or any other value. The url is
     * copied only when detail exists and its url is non-empty.
     */
    private void fillItem(AdItemsResponse.AdRecord adItem, AdRecordInfo.Payload payload) {

        payload.id = adItem.id;

        if (adItem.category != null) {
            payload.slotId = adItem.category.id;
            payload.type = typeOf(adItem.category);
        }

        payload.createdAt = adItem.createdAt;
        payload.updatedAt = adItem.updatedAt;

        if (adItem.status == 3) {
            payload.label = StringDecoder.decode(new byte[]{}, "");
        } else {
            if (adItem.status == 4) {
                payload.label = StringDecoder.decode(new byte[]{}, "");
            } else {
                payload.label = StringDecoder.decode(new byte[]{}, "");
            }
        }
        if (adItem.detail != null && !TextUtils.isEmpty(adItem.detail.url)) {
            payload.url = adItem.detail.url;
        }
    }

    /**
     * A nonzero code is logged and nothing is dispatched, and null data returns silently. An empty
     * list still dispatches a fixed string, so the receiver hears that there are no records.
     * Records are converted in list order.
     */
    private void handleItemList(String body) {
        AdItemsResponse adItemResponse = SdkInitializer.getGson().fromJson(body, AdItemsResponse.class);
        if (adItemResponse.code != 0) {
            Log.e(TAG, adItemResponse.message);
            return;
        }
        if (adItemResponse.data == null) {
            return;
        }
        // Here data is read directly as the record list, whereas handleAdList reads a Data object
        // that holds items.
        List<AdItemsResponse.AdRecord> adItems = (List) adItemResponse.data;

        if (adItems.size() > 0) {
            List<AdRecordInfo.Payload> items = new LinkedList<>();
            AdItemsResponse.AdRecord adItem;
            AdRecordInfo.Payload payload;
            for (int i = 0; i < adItems.size(); i++) {
                adItem = adItems.get(i);
                payload = new AdRecordInfo.Payload();
                fillItem(adItem, payload);
                items.add(payload);
            }
            ResultDispatcher.getInstance().saveRecords(SdkInitializer.getGson().toJson(items));

        } else {
            ResultDispatcher.getInstance().saveRecords(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    // Maps the item's numeric type to its type string; unknown or missing items get the default one
    private String typeOf(AdListResponse.AdItem item) {
        if (item != null) {
            if (item.type == 1) {
                return StringDecoder.decode(new byte[]{},"");
            }
            if (item.type == 2) {
                return StringDecoder.decode(new byte[]{}, "");
            }
            if (item.type == 4) {
                return StringDecoder.decode(new byte[]{}, "");
            }
        }
        // Any other value, such as type 3, falls through to this default, as does a null item.
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * The body is one bare record, not a wrapped response. Any exception raised while parsing or
     * filling is printed, and then nothing reaches shouldShowAd.
     */
    public void handleSingleItem(String body) {
        try {
            AdItemsResponse.AdRecord adItem = SdkInitializer.getGson().fromJson(body, AdItemsResponse.AdRecord.class);
            AdRecordInfo.Payload payload = new AdRecordInfo.Payload();
            fillItem(adItem, payload);
            ResultDispatcher.getInstance().shouldShowAd(SdkInitializer.getGson().toJson(payload));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one fixed keyword. A reply is handed to handleAdList only when its body is non-empty.
     */
    public void loadAds(List<Integer> slots) {
        AdRequest request = new AdRequest();
        List<String> keywords = new LinkedList<>();
        keywords.add(StringDecoder.decode(new byte[]{}, ""));
        request.keywords = keywords;
        RequestManager.getInstance().request(StringDecoder.decode(new byte[]{}, ""), request, new ResponseCallback() {
            @Override
            public void onResponse(Response rsp) {
                if (!TextUtils.isEmpty(rsp.body)) {
                    handleAdList(rsp.body);
                }
            }
        });
    }

    /**
     * The type is looked up in slotItems only when the reply arrives, so it reflects the latest
     * slot list loaded by then.
     */
    public void requestAd(final int slotId, Map<String, String> params) {
        MapRequest request = new MapRequest();
        request.slotId = slotId;
        request.params = params;
        request.key = StringDecoder.decode(new byte[]{}, "");
        RequestManager.getInstance().request(StringDecoder.decode(new byte[]{}, ""), request, new ResponseCallback() {
            @Override
            public void onResponse(Response rsp) {
                if (!TextUtils.isEmpty(rsp.body)) {
                    sendStatus(slotId, rsp.body, typeOf(slotItems.get(slotId)));
                }
            }
        });
    }

    public void requestAdWithValue(final int slotId, String idValue) {
        Map<String, String> params = new HashMap<>();
        // A null or empty value is replaced by a fixed default before it is stored under the fixed
        // parameter key.
        if (TextUtils.isEmpty(idValue)) {
            idValue = StringDecoder.decode(new byte[]{}, "");
        }
        params.put(StringDecoder.decode(new byte[]{}, ""), idValue);
        MapRequest request = new MapRequest();
        request.slotId = slotId;
        request.params = params;
        request.key = StringDecoder.decode(new byte[]{}, "");
        RequestManager.getInstance().request(StringDecoder.decode(new byte[]{}, ""), request, new ResponseCallback() {
            @Override
            public void onResponse(Response rsp) {
                if (!TextUtils.isEmpty(rsp.body)) {
                    sendStatus(slotId, rsp.body, typeOf(slotItems.get(slotId)));
                }
            }
        });
    }

    /**
     * Sends an empty AdRequest. A non-empty reply body goes to handleItemList.
     */
    public void refreshAds() {
        AdRequest request = new AdRequest();
        RequestManager.getInstance().request(StringDecoder.decode(new byte[]{}, ""), request, new ResponseCallback() {
            @Override
            public void onResponse(Response rsp) {
                if (!TextUtils.isEmpty(rsp.body)) {
                    handleItemList(rsp.body);
                }
            }
        });
    }

    /**
     * The action is ignored, and every call starts a new record refresh.
     */
    public void onRefresh(String action) {
        refreshAds();
    }

    public void onIgnored(String action) {

    }

    @Override
    public void onEvent(DrataVex_2 event, Object t) {

    }

    public void init() {

    }
}
