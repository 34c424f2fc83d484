/*
 * Coordinates in-app billing with a backend: it creates orders, verifies and consumes purchases,
 * and forwards product and order lists to AdCallbackRouter. BillingHelper calls back through
 * BillingListener, and EventCenter delivers pay results, config changes and the loaded order list
 * through onEvent. Shared state is the pendingOrders map, which holds create-order requests
 * awaiting a renew result, and the activeLimitProducts list of unexpired limited-time items. A
 * file keeps the set of consumed order ids, and a second file holds pendingOrders between onPause
 * and onResume. initBilling must run first so the listener and event registrations exist.
 */
package purchase;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import api.ApiClient;
import api.ApiStatus;

import billing.BillingHelper;
import billing.BillingListener;

import garrezo.AdCallbackRouter;

import com.appsflyer.SdkInitializer;
import com.appsflyer.SdkLog;
import com.appsflyer.URPleZI_garvofen_2;
import com.appsflyer.ProductInfo;
import com.appsflyer.TimedItem;

import config.AppConfig;
import response.Schedule;

import event.EventCenter;
import event.EventKey;
import event.EventListener;

import com.google.gson.reflect.TypeToken;

import manager.ConfigManager;
import manager.OrderDataManager;
import PriroVik.IdentityManager;

import payment.PayEvent;

import request.ConsumePurchaseRequest;
import request.CreateOrderRequest;
import request.VerifyPurchaseRequest;

import stats.StatReporter;

import strings.StringDecoder;

import util.FileUtils;
import util.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购
 */

public class PurchaseManager implements EventListener,
        BillingListener {


    private static PurchaseManager sInstance = null;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static PurchaseManager getInstance() {
        if (sInstance == null) {
            sInstance = new PurchaseManager();
        }
        return sInstance;
    }

    /**
     * Each order is consumed at most once: the id is checked against the locally stored set first.
     * It is added to that set only when send reports success, so a failed request is tried again
     * on the next call.
     */
    public void consumeBillingIapPurchase(String orderId) {

        // 判断是否已经消耗
        HashSet<String> localOrderIds = loadConsumedOrderIds();
        if (localOrderIds.contains(orderId)) {
            // 已经消耗
            return;
        }

        ConsumePurchaseRequest consumePurchaseRequest = new ConsumePurchaseRequest();
        consumePurchaseRequest.data.orderId = orderId;
        boolean result = ApiClient.getInstance().send(consumePurchaseRequest);
        if (result) {
            // 消耗成功更新本地已经消耗订单ID
            localOrderIds.add(orderId);
            saveConsumedOrderIds(localOrderIds);
        }
    }

    /**
     * Any read or parse failure, or a null parse result from an empty file, yields an empty set,
     * so callers never receive null.
     */
    private HashSet<String> loadConsumedOrderIds() {
        try {
            String localJson = FileUtils.loadFile(URPleZI_garvofen_2.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            HashSet localOrderIds = SdkInitializer.getGson().fromJson(localJson,new TypeToken<Set<String>>(){}.getType());
            if (localOrderIds == null) {
                localOrderIds = new HashSet<>();
            }
            return localOrderIds;
        } catch (Exception e) {
        }
        return new HashSet<>();
    }

    /**
     * Returns false when serialization or writing throws; the callers shown ignore the result.
     */
    private boolean saveConsumedOrderIds(HashSet<String> localOrderIds) {
        try {
            String json = SdkInitializer.getGson().toJson(localOrderIds);
            FileUtils.saveFile(URPleZI_garvofen_2.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * BillingHelper gets this object as its BillingListener, and the three registrations route
     * events into onEvent; without them no config update, pay result or order-list event reaches
     * this class.
     */
    public void initBilling(Activity activity) {
        BillingHelper.init(activity, this);

        EventCenter.getInstance().register(this,
                EventKey.PAY_EVENT);
        EventCenter.getInstance().register(this,
                EventKey.API_STATE);
        EventCenter.getInstance().register(this,
                EventKey.ORDER_LIST_LOADED);
    }

    /**
     * Maps a product id taken from the order's skuJson to its create-order request. A later order
     * for the same product replaces the earlier entry. Entries leave the map on a 200 or -1 renew
     * result, on retry, or when onPause backs them up.
     */
    private Map<String, CreateOrderRequest> pendingOrders = new HashMap<>();

    /**
     * 限时单控制器
     */
    private final List<Schedule.Choice> activeLimitProducts =
            new LinkedList<>();

    /**
     * ttlSeconds is compared as an absolute time: with the L suffix, seconds times 1000 gives
     * milliseconds in long arithmetic, which is then checked against server time. Example:
     * ttlSeconds 100 gives 100000 ms, and a server time of 100001 counts as expired, so the item
     * is not added.
     */
    private void addLimitProduct(Schedule.Choice item) {
        if (item.ttlSeconds * 1000L < VellaZa.ServerTimeSync.getInstance().getServerTime()) {
            // 已过期
            SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, "") + item.id);
            return;
        }
        // 刷新列表中的数据
        activeLimitProducts.remove(item);
        activeLimitProducts.add(item);
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, "") + item.id);
    }

    public AppConfig.CountryControl countryControl;
    @Override
    public void onPurchaseSuccess(String data) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject orderInfo = new JSONObject(data);
            String id = orderInfo.getString(StringDecoder.decode(new byte[]{0x13, 0x42, 0x57, 0x51, 0x46, 0x00, 0x17, 0x79, 0x5c}, ""));

            // Null stands for both a missing order list and missing limit products, so either case
            // sends every purchase to verification.
            List<Schedule.Choice> limitProductIds = OrderDataManager.getInstance().orderData != null && OrderDataManager.getInstance().orderData.limitProducts != null ? OrderDataManager.getInstance().orderData.limitProducts : null;
            if (limitProductIds == null || limitProductIds.size() == 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                verifyPurchase(orderInfo);
            } else {
                Schedule.Choice holidayItem = findLimitProduct(id);

                if (holidayItem == null) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    verifyPurchase(orderInfo);
                }else if ((holidayItem.ttlSeconds * 1000L) < VellaZa.ServerTimeSync.getInstance().getServerTime()){
                    //订单已过期
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    verifyPurchase(orderInfo);
                } else {
                    // 当前是未过期的节日单(限时单)
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    // Only an unexpired limited-time item skips verification; it is tracked
                    // locally instead.
                    addLimitProduct(holidayItem);
                }
            }
            SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, "") + (limitProductIds == null || limitProductIds.size() == 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOrder(String skuId, String billPrice) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        createOrder(skuId, billPrice);
    }

    @Override
    public void onPurchaseFailed(int num) {

    }

    @Override
    public void onSkuDetailsReady() {
        if (countryControl != null) {
            if (countryControl.webPayItems != null) {
                List<ProductInfo> preBillSkuIds = new LinkedList<>();
                for (AppConfig.PayItem item : countryControl.webPayItems) {
                    String billPrice = BillingHelper.getPrice(item.url);
                    // Items without a price are skipped.
                    if (TextUtils.isEmpty(billPrice)) {
                        continue;
                    }
                    ProductInfo preBillSkuId = new ProductInfo();
                    preBillSkuId.id = item.url;
                    preBillSkuId.VaxhUbA_garvofen = billPrice;
                    preBillSkuId.BradaRix = BillingHelper.getCurrencyCode(item.url);
                    preBillSkuId.type = StringDecoder.decode(new byte[]{}, "");
                    preBillSkuIds.add(preBillSkuId);
                }
                AdCallbackRouter.getInstance().handleInstallRecords(preBillSkuIds);
            }

            if (countryControl.googlePayItems != null) {
                List<ProductInfo> preBillSkuIds = new LinkedList<>();
                for (AppConfig.PayItem item : countryControl.googlePayItems) {
                    String billPrice = BillingHelper.getPrice(item.url);
                    if (TextUtils.isEmpty(billPrice)) {
                        continue;
                    }
                    ProductInfo preBillSkuId = new ProductInfo();
                    preBillSkuId.id = item.url;
                    preBillSkuId.VaxhUbA_garvofen = billPrice;
                    preBillSkuId.BradaRix = BillingHelper.getCurrencyCode(item.url);
                    preBillSkuId.type = StringDecoder.decode(new byte[]{}, "");
                    preBillSkuIds.add(preBillSkuId);
                }
                AdCallbackRouter.getInstance().handleSubscriptions(preBillSkuIds);
            }
        }
    }

    /**
     * Only CONFIG_UPDATED is handled; every other state is ignored.
     */
    private void onApiState(ApiStatus.State resultState) {
        switch (resultState) {
            case CONFIG_UPDATED:
                updateConfig();
                break;
        }
    }

    /**
     * Copies the item urls into id arrays for BillingHelper, then refreshes products and resends
     * pending orders.
     */
    private void updateConfig() {
        // 更新配置数据
        AppConfig.Data configBean = ConfigManager.getInstance().getConfig();
        AppConfig.CountryControl countryControlBean = null;
        if (configBean != null && configBean.payConfig != null && configBean.payConfig.countryControl != null) {
            countryControlBean = configBean.payConfig.countryControl;
            // countryControl is replaced only when the new config has one, so a config without it
            // keeps the previous value.
            this.countryControl = countryControlBean;
        }
        if (countryControlBean != null) {
            String[] webPay = null;
            String[] goolePay = null;
            if (countryControlBean.googlePayItems != null) {
                // A null item list leaves its array null, and that null is passed to setSkuIds as
                // it is.
                goolePay = new String[countryControlBean.googlePayItems.size()];
                for (int i = 0; i < countryControlBean.googlePayItems.size(); i++) {
                    goolePay[i] = countryControlBean.googlePayItems.get(i).url;
                }
            }
            if (countryControlBean.webPayItems != null) {
                webPay = new String[countryControlBean.webPayItems.size()];
                for (int i = 0; i < countryControlBean.webPayItems.size(); i++) {
                    webPay[i] = countryControlBean.webPayItems.get(i).url;
                }
            }
            // The user id is set before the sku ids, ahead of the refresh below.
            BillingHelper.setUserId(IdentityManager.getInstance().getUid());

            BillingHelper.setSkuIds(webPay, goolePay);
        }
        // Refreshing and retrying run even without a country control, so pending orders are resent
        // after every config update.
        BillingHelper.refreshProducts();
        retryPendingOrders();
    }

    /**
     * optString falls back to an empty string, so missing purchase fields are sent as empty values
     * rather than causing an error. One stat is reported before sending and another only when send
     * succeeds.
     */
    private void verifyPurchase(JSONObject orderInfo) {
        Log.v(TAG,StringDecoder.decode(new byte[]{},""));
        StatReporter.report(StringDecoder.decode(new byte[]{}, ""), 1, true);
        VerifyPurchaseRequest consumePurchaseRequest = new VerifyPurchaseRequest();
        consumePurchaseRequest.data.orderId = orderInfo.optString(StringDecoder.decode(new byte[]{}, ""), "");
        consumePurchaseRequest.data.packageName = orderInfo.optString(StringDecoder.decode(new byte[]{}, ""), "");
        consumePurchaseRequest.data.productId = orderInfo.optString(StringDecoder.decode(new byte[]{}, ""), "");
        consumePurchaseRequest.data.purchaseToken = orderInfo.optString(StringDecoder.decode(new byte[]{}, ""), "");

        boolean result = ApiClient.getInstance().send(consumePurchaseRequest);
        if (result) {
            StatReporter.report(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * The request is stored in pendingOrders before it is sent, so it can be retried after a
     * config update or restored after a pause even if the send fails.
     */
    private void createOrder(String skuId, String billPrice) {
        Log.v(TAG,StringDecoder.decode(new byte[]{},""));
        StatReporter.report(StringDecoder.decode(new byte[]{}, ""), 1, true);
        CreateOrderRequest createOrderRequest = new CreateOrderRequest();
        createOrderRequest.data.skuJson = skuId;
        createOrderRequest.data.billPrice = billPrice;
        createOrderRequest.data.packageName = URPleZI_garvofen_2.getContext().getPackageName();
        try {
            JSONObject jsonObject = new JSONObject(createOrderRequest.data.skuJson);
            String productId = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
            // A skuJson that is not valid JSON, or that has no product id, still sends the order
            // but leaves no entry for retry.
            if (!TextUtils.isEmpty(productId)) {
                pendingOrders.put(productId, createOrderRequest);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean result = ApiClient.getInstance().send(createOrderRequest);
        if (result) {
            StatReporter.report(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Linear search that returns the first limit product whose id matches. TextUtils.equals treats
     * two nulls as equal. Returns null when there is no list or no match.
     */
    Schedule.Choice findLimitProduct(String id) {
        List<Schedule.Choice> limitProductIds = OrderDataManager.getInstance().orderData != null && OrderDataManager.getInstance().orderData.limitProducts != null ? OrderDataManager.getInstance().orderData.limitProducts : null;
        if (limitProductIds != null && limitProductIds.size() != 0) {
            for (Schedule.Choice limitProduct : limitProductIds) {
                if (TextUtils.equals(limitProduct.id, id)) {
                    return limitProduct;
                }
            }
        }
        return null;
    }

    @Override
    public void onEvent(EventKey key,
                                  Object info) {
        switch (key) {
            case PAY_EVENT:
                onPayEvent((PayEvent) info);
                break;
            case API_STATE:
                onApiState((ApiStatus.State) info);
                break;
            case ORDER_LIST_LOADED:
                reportLocalPurchases();
                break;
        }
    }

    /**
     * Splits the server's limit products into limited-time items and ordinary orders, reports each
     * group, and trims the consumed-id file to orders the server still lists. Example: a local set
     * of {A, B} and server labels {B, C} send an OrderInfo for C only, and the stored set becomes
     * {B}.
     */
    private void reportLocalPurchases() {
        // 上报内购
        List<Schedule.Choice> limitProductIds = OrderDataManager.getInstance().orderData != null && OrderDataManager.getInstance().orderData.limitProducts != null ? OrderDataManager.getInstance().orderData.limitProducts : null;
        if (limitProductIds == null) {
            return;
        }
        // The full list is serialized for the log only in debug builds.
        boolean canReport = LogUtils.isDebug();
        if (canReport) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + SdkInitializer.getGson().toJson(limitProductIds));
        }
        List<TimedItem> preBillSkuIds = new LinkedList<>();
        List<com.appsflyer.OrderInfo> orderIds = new LinkedList<>();
        HashSet<String> localPurchases = loadConsumedOrderIds();
        Set<String> remoteOrderIds = new HashSet<>();
        for (Schedule.Choice item : limitProductIds) {
            // Limited-time items go into a TimedItem with their expiry in milliseconds and are
            // also tracked locally. addLimitProduct drops the expired ones, but those are still
            // reported.
            if (BillingHelper.isLimitedProduct(item.id)) {
                // 限时单需要上报
                TimedItem preBillSkuId = new TimedItem();
                preBillSkuId.id = item.id;
                preBillSkuId.expireTime = item.ttlSeconds * 1000L;
                preBillSkuIds.add(preBillSkuId);
                // 加入本地限时单列表
                addLimitProduct(item);
                continue;
            }

            // For ordinary items, label serves as the order id. Only these labels count as still
            // listed by the server, so a consumed id that matches a limited item's label is pruned
            // below.
            remoteOrderIds.add(item.label);

            if (localPurchases.contains(item.label)) {
                // 已经消耗过的订单不再上报
                continue;
            }

            com.appsflyer.OrderInfo orderId = new com.appsflyer.OrderInfo();
            orderId.id = item.id;
            orderId.orderId = item.label;
            orderIds.add(orderId);
        }
        // 清理缓存
        Iterator<String> it = localPurchases.iterator();
        while (it.hasNext()) {
            String locateOrderId = it.next();
            if (!remoteOrderIds.contains(locateOrderId)) {
                it.remove();
            }
        }
        saveConsumedOrderIds(localPurchases);

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Both lists are passed on even when empty.
        AdCallbackRouter.getInstance().handleEvents(orderIds);
        AdCallbackRouter.getInstance().handleProducts(preBillSkuIds);
    }

    public boolean isBillingInitSuccess() {
        return BillingHelper.isBillingInitSuccess();
    }


    public void init() {
    }

    /**
     * Merges backed-up orders into memory. putAll lets file entries replace in-memory entries with
     * the same product id.
     */
    public void onResume(Activity activity) {
        // 恢复待处理订单
        restorePendingOrders();
    }

    private void onPayEvent(PayEvent event) {
        // type must not be null, since equals is called on it. The constants are checked in order
        // and the first match wins; an unknown type is ignored.
        String type = event.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleCreateOrderResult(event);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handlePayResult(event);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            checkExpiredLimitProducts(event.result);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleRenewPayResult(event);
        }
    }

    private void handleCreateOrderResult(PayEvent createOrderResponse) {
        try {
            JSONObject jsonObject = new JSONObject(createOrderResponse.result);
            jsonObject.has(StringDecoder.decode(new byte[]{}, ""));
        } catch (JSONException e) {
        }
    }

    /**
     * Reports a stat only when the nested status is 0. The other branch just logs a message field.
     * Any parse error is swallowed.
     */
    private void handlePayResult(PayEvent payEvent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(payEvent.result);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject googleBean = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (googleBean.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int status = googleBean.getInt(StringDecoder.decode(new byte[]{}, ""));
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status);
                    if (status == 0) {
                        StatReporter.report(StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            } else if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonObject.getString(StringDecoder.decode(new byte[]{}, "")));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Status 200 reports a stat and clears the product's pending order, and -1 clears it without a
     * stat. Any other status keeps the order pending, so the next config update resends it.
     */
    private void handleRenewPayResult(PayEvent renewPayEvent) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(renewPayEvent.result);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject googleBean = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (googleBean.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int status = googleBean.getInt(StringDecoder.decode(new byte[]{}, ""));
                    if (status == 200) {
                        StatReporter.report(StringDecoder.decode(new byte[]{}, ""), 1, true);
                        String productId = googleBean.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(productId)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status);
                            pendingOrders.remove(productId);
                        }
                    } else if (status == -1) {
                        String productId = googleBean.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(productId)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status);
                            pendingOrders.remove(productId);
                        }
                    } else {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status);
                    }
                }
            } else if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonObject.getString(StringDecoder.decode(new byte[]{}, "")));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Iterates over a copy because createOrder puts the request back into pendingOrders while the
     * loop runs. Each key is removed first, so only a resend that has a product id re-registers
     * it.
     */
    private void retryPendingOrders() {
        if (pendingOrders == null || pendingOrders.isEmpty()) {
            return;
        }
        HashMap<String, CreateOrderRequest> temp =
                new HashMap<>(pendingOrders);
        Iterator<Map.Entry<String, CreateOrderRequest>> it = temp.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CreateOrderRequest> item = it.next();
            pendingOrders.remove(item.getKey());
            CreateOrderRequest request = item.getValue();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            createOrder(request.data.skuJson, request.data.billPrice);
            it.remove();
        }
    }

    /**
     * The file is read but not deleted. A later backup overwrites it with whatever is pending at
     * that time.
     */
    private void restorePendingOrders() {
        try {
            String json = FileUtils.loadFile(URPleZI_garvofen_2.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(json)) {
                HashMap<String, CreateOrderRequest> tempBags = SdkInitializer.getGson().fromJson(json, new TypeToken<HashMap<String, CreateOrderRequest>>() {
                }.getType());
                if (tempBags != null && !tempBags.isEmpty()) {
                    pendingOrders.putAll(tempBags);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Memory is cleared only after the save returns, so if writing throws the orders stay in the
     * map. The next resume restores them from the file.
     */
    private void backupPendingOrders() {
        try {
            if (pendingOrders != null) {
                String json = SdkInitializer.getGson().toJson(pendingOrders);
                if (!TextUtils.isEmpty(json)) {
                    FileUtils.saveFile(URPleZI_garvofen_2.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
                    pendingOrders.clear();
                }
            }
        } catch (Exception e) {
        }
    }

    public void onPause(Activity activity) {
        // 备份待处理订单
        backupPendingOrders();
    }

    /**
     * If the result JSON has a certain key, the method returns without pruning. A result that
     * fails to parse still goes on to pruning, because the catch falls through.
     */
    private void checkExpiredLimitProducts(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException e) {
        }
        boolean isCheckResult = false;
        Iterator<Schedule.Choice> iterator = activeLimitProducts.iterator();
        while (iterator.hasNext()) {
            Schedule.Choice expireItem = iterator.next();
            // Uses the same seconds-to-milliseconds expiry test as addLimitProduct.
            if (expireItem.ttlSeconds * 1000L < VellaZa.ServerTimeSync.getInstance().getServerTime()) {
                // 已过期
                iterator.remove();
                isCheckResult = true;
            }
        }
        // Products are refreshed only when at least one limited item was removed.
        if (isCheckResult) {
            BillingHelper.refreshProducts();
        }
    }

}
