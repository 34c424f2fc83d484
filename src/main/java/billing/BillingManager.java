/*
 * Coordinates in-app purchases between the billing client, a remote API reached through ApiClient,
 * and AdCallbackRouter. When the lifecycle reaches READY it requests the product list, stores it
 * in billingData, passes the SKUs to BillingClient and resubmits queued purchases.
 * launchBillingFlow depends on that data, because item ids are looked up in it. Purchase callbacks
 * from BillingClient are either matched against server-pushed items in itemsById or sent to the
 * server, and signed purchases stay in pendingPurchases until the server accepts them. Pending
 * submissions are written to a file on pause and read back on resume, and a saved set of consumed
 * order ids stops an order from being consumed or reported twice.
 */
package billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import api.ApiClient;

import callback.ResponseCallback;

import com.appsflyer.SdkInitializer;
import com.appsflyer.SdkLog;
import com.appsflyer.URPleZI_garvofen_2;
import com.appsflyer.ProductInfo;
import com.appsflyer.draneRix_2;
import com.appsflyer.OrderInfo;
import com.appsflyer.TimedItem;

import config.ConfigStore;

import decoder.StringDecoder;

import event.EventBus;
import event.EventObserver;
import event.EventType;

import inventory.ItemList;
import inventory.PurchaseStatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lifecycle.Lifecycle;

import org.json.JSONObject;

import playbilling.BillingCallback;
import playbilling.BillingClient;

import com.google.gson.reflect.TypeToken;

import request.ConsumeRequest;
import request.PendingPurchase;
import request.ProcessPurchaseRequest;
import request.PurchaseRequest;
import request.SkuListRequest;

import response.ConsumeResponse;
import response.PendingPurchaseResponse;
import response.ProcessPurchaseResponse;
import response.ProductListResponse;
import response.PurchaseResponse;

import result.ApiResult;

import garrezo.AdCallbackRouter;

import PriroVik.IdentityManager;

import util.FileStore;
import util.Logger;

/**
 * Receives billing callbacks through BillingCallback and bus events through EventObserver. Both
 * are wired only when register is called.
 */
public class BillingManager implements EventObserver, BillingCallback
{
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created on the first getInstance call. The constructor is public, so calling new directly
     * gives a separate instance with its own empty maps and lists.
     */
    private static BillingManager instance;

    private final boolean enabled;

    /**
     * Keyed by the purchase token read from the purchase JSON. Entries are added in submitPurchase
     * and removed when the server accepts them, when a status 3 message arrives, or just before a
     * retry resubmits them.
     */
    private final Map<String, PendingPurchase.Request> pendingPurchases;
    /**
     * Holds items whose expiry time was not yet past when they were tracked. trackItem adds to it
     * inside a synchronized block, and removeExpiredItems prunes it.
     */
    private final List<ItemList.Item> pendingItems;
    /**
     * Server-pushed items keyed by item name. handlePurchaseData looks up a purchase token among
     * these keys to decide whether a purchase needs a server call.
     */
    private final Map<String, ItemList.Item> itemsById;

    /**
     * Stays null until the first successful product list response. findItemId and
     * onProductsUpdated do nothing useful while it is null.
     */
    private ProductListResponse.ProductListData billingData;

    public BillingManager()
    {
        enabled = false;
        pendingPurchases = new HashMap<>();

        pendingItems = new LinkedList<>();
        itemsById = new HashMap<>();
    }

    public static BillingManager getInstance()
    {
        if(instance == null)
        {
            instance = new BillingManager();
        }
        return instance;

    }

    /**
     * Must be called with an Activity before any events arrive. It subscribes to four event types,
     * but onEvent has no SETUP case, so SETUP events fall through to default and do nothing.
     */
    public void register(Activity activity)
    {

        BillingClient.register(activity, this);
        EventBus.getInstance().subscribe(this, EventType.SETUP);
        EventBus.getInstance().subscribe(this, EventType.MESSAGE);
        EventBus.getInstance().subscribe(this, EventType.STATE_CHANGED);
        EventBus.getInstance().subscribe(this, EventType.EXPIRE_CHECK);
    }

    public boolean isBillingInitSuccess()
    {
        // Delegates to BillingClient without caching the result.
        return BillingClient.isBillingInitSuccess();
    }

    public void init()
    {
    }

    public void onResume(Activity activity)
    {
        // Merges the saved pending purchases back into memory. savePendingPurchases clears the map
        // on pause, so it stays empty until this runs.
        loadPendingPurchases();
    }

    public void onPause(Activity activity)
    {
        savePendingPurchases();
    }

    /**
     * Registers the purchase with the server before opening the billing UI. The API action string
     * depends on whether BillingClient reports the SKU as a subscription.
     */
    public void launchBillingFlow(String sku)
    {
        boolean isSub = BillingClient.isSubscription(sku);
        String action = StringDecoder.decode(new byte[]{}, "");
        if(isSub)
        {
            action = StringDecoder.decode(new byte[]{}, "");
        }
        long itemId = findItemId(sku, isSub);
        // A negative id means billingData is missing or has no entry with this SKU, for example
        // when the product list has not loaded yet. Nothing is sent in that case.
        if(itemId < 0)
        {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        PurchaseRequest request = new PurchaseRequest();
        request.id = itemId;

        ApiClient.getInstance().request(action, request, new ResponseCallback() {
            @Override
            public void onResponse(ApiResult result)
            {
                // The billing flow opens only for a non-empty body with errorCode 0 and non-null
                // data. Any other response ends silently or with a log line.
                if(!TextUtils.isEmpty(result.body))
                {
                    PurchaseResponse response = SdkInitializer.getGson().fromJson(result.body, PurchaseResponse.class);
                    if(response.errorCode != 0)
                    {
                        Log.e(StringDecoder.decode(new byte[]{}, ""), response.message);
                        return;
                    }
                    if(response.data == null)
                    {
                        return;
                    }
                    BillingClient.launchBillingFlow(sku);
                }
            }
        });
    }

    public void consumeBillingIapPurchase(String purchaseId)
    {
        // Passes checkLocal as true, so an order id already in the consumed set is skipped without
        // a request.
        consumePurchase(purchaseId, true);
    }

    @Override
    public void onError(int errorCode)
    {
    }

    @Override
    public void onEvent(EventType type, Object object)
    {
        switch(type)
        {
            case EXPIRE_CHECK:
            {
                removeExpiredItems();
                break;
            }
            case MESSAGE:
            {
                ApiResult result = (ApiResult) object;
                try
                {
                    // the message command selects the handler
                    String command = result.command;
                    // Acts as a string switch. The hash is checked first and equals confirms the
                    // match, so only the two known commands reach a handler. A null command or a
                    // malformed body throws, and the exception is caught below and reported with
                    // its message.
                    int hashCode = command.hashCode();
                    if(hashCode == -1747266172 && command.equals(StringDecoder.decode(new byte[]{}, "")))
                    {
                        handlePurchaseStatus(result.body);
                    }
                    else if(hashCode == 931331958 && command.equals(StringDecoder.decode(new byte[]{}, "")))
                    {
                        handleItemList(result.body);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    draneRix_2.reportError(StringDecoder.decode(new byte[]{}, "") + e.getMessage());
                }
                break;
            }
            case STATE_CHANGED:
            {
                onPhase((Lifecycle.Phase) object);
                break;
            }
            default:break;
        }
    }

    @Override
    public void onProductsUpdated()
    {
        if (billingData == null)
            return;

        if(billingData.products != null)
        {
            List<ProductInfo> billingProducts = new LinkedList<>();
            for (ProductListResponse.ProductEntry billingProduct : billingData.products)
            {
                String value = null;
                if (billingProduct.product != null)
                {
                    value = BillingClient.getPrice(billingProduct.product.sku);
                }
                // Entries with a null product also land here, because value stays null. For
                // example, three products where one has no price produce a list of two.
                if (TextUtils.isEmpty(value))
                {
                    continue;
                }

                ProductInfo product = new ProductInfo();
                product.id = billingProduct.product.sku;
                product.VaxhUbA_garvofen = value;
                product.BradaRix = BillingClient.getDescription(billingProduct.product.sku);
                product.type = StringDecoder.decode(new byte[]{}, "");
                billingProducts.add(product);
            }
            AdCallbackRouter.getInstance().handleInstallRecords(billingProducts);
        }
        if(billingData.subscriptions != null)
        {
            List<ProductInfo> billingSubs = new LinkedList<>();
            for(ProductListResponse.ProductEntry billingSub : billingData.subscriptions)
            {
                String value = null;
                if(billingSub.product != null)
                {
                    value = BillingClient.getPrice(billingSub.product.sku);
                }
                if(TextUtils.isEmpty(value))
                {
                    continue;
                }
                ProductInfo sub = new ProductInfo();
                sub.id = billingSub.product.sku;
                sub.VaxhUbA_garvofen = value;
                sub.BradaRix = BillingClient.getDescription(billingSub.product.sku);
                sub.type = StringDecoder.decode(new byte[]{}, "");
                billingSubs.add(sub);
            }
            AdCallbackRouter.getInstance().handleSubscriptions(billingSubs);
        }
    }

    @Override
    public void onPurchaseData(String purchaseData)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try
        {
            handlePurchaseData(purchaseData);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseSigned(String purchaseData, String signature)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Every signed purchase goes through submitPurchase, which queues it for retry until the
        // server accepts it.
        submitPurchase(purchaseData, signature);
    }

    /**
     * Searches the list chosen by isSub and returns the server-side id of the first entry whose
     * SKU matches. It returns -1 when billingData is null, the list is null or empty, or nothing
     * matches.
     */
    private long findItemId(String sku, boolean isSub)
    {
        if(billingData == null)
            return -1;

        List<ProductListResponse.ProductEntry> items = billingData.products;
        if(isSub)
        {
            items = billingData.subscriptions;
        }
        if(items != null && items.size() > 0)
        {
            for(int i = 0; i < items.size(); i++)
            {
                ProductListResponse.ProductEntry item = items.get(i);

                if(item.product != null)
                {
                    if(TextUtils.equals(item.product.sku, sku))
                    {
                        return item.id;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * When checkLocal is true, an order already in the consumed set is dropped. The id must parse
     * as a non-negative long.
     */
    private void consumePurchase(String orderId, boolean checkLocal)
    {
        HashSet<String> set = loadConsumedIds();
        if(checkLocal && set.contains(orderId))
            return;

        long id = -1;
        try
        {
            id = Long.parseLong(orderId);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // Inputs such as "abc" fail to parse and leave id at -1, and "-5" parses but is negative.
        // Both cases log and return before anything is saved or sent.
        if(id < 0)
        {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // The id is recorded as consumed before the request is sent. If the server call later
        // fails, calls with checkLocal true still skip this order.
        set.add(orderId);
        saveConsumedIds(set);

        final ConsumeRequest request = new ConsumeRequest();
        request.id = id;
        String action = StringDecoder.decode(new byte[]{}, "");

        ApiClient.getInstance().request(action, request, new ResponseCallback() {
            @Override
            public void onResponse(ApiResult result)
            {
                if(!TextUtils.isEmpty(result.body))
                {
                    ConsumeResponse response = SdkInitializer.getGson().fromJson(result.body, ConsumeResponse.class);
                    if(response.errorCode != 0)
                    {
                        Log.e(StringDecoder.decode(new byte[]{}, ""), response.message);
                    }
                }
            }
        });

    }

    /**
     * Returns an empty set when the file is missing, cannot be read or parsed, or parses to null.
     * All exceptions are swallowed.
     */
    private HashSet<String> loadConsumedIds()
    {
        try
        {
            String data = FileStore.loadFile(URPleZI_garvofen_2.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            HashSet<String> set = SdkInitializer.getGson().fromJson(data, new TypeToken<Set<String>>(){}.getType());
            if(set == null)
            {
                set = new HashSet<>();
            }
            return set;
        }
        catch(Exception e)
        {

        }
        return new HashSet<>();
    }

    /**
     * Write failures are swallowed. The next loadConsumedIds then returns whatever was last saved
     * successfully.
     */
    private void saveConsumedIds(HashSet<String> set)
    {
        try
        {
            FileStore.saveFile(URPleZI_garvofen_2.getContext(), StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(set), true);
        }
        catch(Exception e)
        {

        }
    }

    private void onPhase(Lifecycle.Phase phase)
    {
        // Only the READY phase triggers the product list request. Other phases are ignored.
        if(phase == Lifecycle.Phase.READY)
        {
            requestSkuList();
        }
    }

    private void requestSkuList()
    {
        SkuListRequest request = new SkuListRequest();

        List<String> skus = new LinkedList<>();
        // The request always carries the same two SKU strings from StringDecoder, no matter what
        // is already cached.
        skus.add(StringDecoder.decode(new byte[]{}, ""));
        skus.add(StringDecoder.decode(new byte[]{}, ""));
        request.skus = skus;

        String action = StringDecoder.decode(new byte[]{}, "");

        ApiClient.getInstance().request(action, request, new ResponseCallback() {
            @Override
            public void onResponse(ApiResult result)
            {
                if(!TextUtils.isEmpty(result.body))
                {
                    handleProductList(result.body);
                }
            }
        });
    }

    /**
     * A non-zero errorCode or null data leaves the previous billingData in place and skips the
     * refresh and retry steps below.
     */
    private void handleProductList(String body)
    {
        ProductListResponse response = SdkInitializer.getGson().fromJson(body, ProductListResponse.class);
        if(response.errorCode != 0)
        {
            Log.e(TAG, response.message);
            return;
        }
        else if(response.data == null)
        {
            return;
        }
        billingData = response.data;

        List<ProductListResponse.ProductEntry> products = response.data.products;
        List<ProductListResponse.ProductEntry> subscriptions = response.data.subscriptions;
        String[] skus = null;
        if(products != null && products.size() > 0)
        {
            // Each array has the same length as its list. An entry with a null product leaves a
            // null slot at its index, so the indexes still line up with billingData.
            skus = new String[products.size()];
            for(int i = 0; i < products.size(); i++)
            {
                if(products.get(i).product != null)
                {
                    skus[i] = products.get(i).product.sku;
                }
            }
        }
        String[] subsSkus = null;
        if(subscriptions != null && subscriptions.size() > 0)
        {
            subsSkus = new String[subscriptions.size()];
            for(int i = 0; i < subscriptions.size(); i++)
            {
                if(subscriptions.get(i).product != null)
                {
                    subsSkus[i] = subscriptions.get(i).product.sku;
                }
            }
        }

        // The user id is set before the SKUs are updated, and only when at least one list is
        // non-empty. The refresh and retry below run whenever data was accepted.
        if(skus != null || subsSkus != null)
        {
            BillingClient.setUserId("" + IdentityManager.getInstance().getUid());
            BillingClient.updateSkus(skus, subsSkus);
        }

        BillingClient.refresh();

        // Runs after billingData is set, so resubmitted purchases are sent once product data is
        // available.
        retryPendingPurchases();
    }

    /**
     * Purchase data whose token matches an unexpired item in itemsById, judged against server
     * time, is only tracked again, and no request is sent. Anything else goes to the server,
     * including JSON that fails to parse.
     */
    private void handlePurchaseData(String purchaseData)
    {
        String TAG = BillingManager.TAG;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, "") + purchaseData);

        try
        {
            JSONObject object = new JSONObject(purchaseData);
            String purchaseToken = object.getString(StringDecoder.decode(new byte[]{}, ""));
            if(itemsById != null && itemsById.isEmpty() == false)
            {
                ItemList.Item item = itemsById.get(purchaseToken);
                if(item != null && item.expireTime >= VellaZa.ServerTimeSync.getInstance().getServerTime())
                {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    trackItem(item);
                    return;
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // A config flag is set before the request. A second flag is set on a successful response,
        // and a third when ApiClient.request returns true.
        ConfigStore.put(StringDecoder.decode(new byte[]{}, ""), 1, true);

        ProcessPurchaseRequest request = new ProcessPurchaseRequest();
        request.details = new ProcessPurchaseRequest.Details();
        request.details.jsonData = purchaseData;

        if(ApiClient.getInstance().request(StringDecoder.decode(new byte[]{}, ""), request, new ResponseCallback() {
            @Override
            public void onResponse(ApiResult result)
            {
                if(!TextUtils.isEmpty(result.body))
                {
                    ProcessPurchaseResponse response = SdkInitializer.getGson().fromJson(result.body, ProcessPurchaseResponse.class);

                    if(response.errorCode != 0)
                    {
                        Log.e(StringDecoder.decode(new byte[]{}, ""), response.message);
                    }
                    else
                    {
                        ConfigStore.put(StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            }
        }))
        {
            ConfigStore.put(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * The first flag is set before any parsing. If the purchase JSON fails to parse or has no
     * token, the request is still sent, but nothing is kept for a later retry.
     */
    private void submitPurchase(String purchaseData, String signature)
    {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        ConfigStore.put(StringDecoder.decode(new byte[]{}, ""), 1, true);
        try
        {
            PendingPurchase.Request requestData = new PendingPurchase.Request();
            requestData.jsonData = purchaseData;
            requestData.signature = signature;
            requestData.packageName = URPleZI_garvofen_2.getContext().getPackageName();

            String token = null;
            try
            {
                JSONObject object = new JSONObject(purchaseData);
                token = object.optString(StringDecoder.decode(new byte[]{}, ""), "");
                object.optString(StringDecoder.decode(new byte[]{}, ""), "");
                if(TextUtils.isEmpty(token) == false)
                {
                    // Keying by token means a resubmission of the same purchase replaces the
                    // earlier entry instead of adding a duplicate.
                    pendingPurchases.put(token, requestData);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            PendingPurchase request = new PendingPurchase();
            request.request = requestData;

            // Captured so the callback can remove this purchase's entry once the server reports
            // errorCode 0.
            final String orderId = token;
            if(ApiClient.getInstance().request(StringDecoder.decode(new byte[]{}, ""), request, new ResponseCallback() {
                @Override
                public void onResponse(ApiResult result)
                {
                    if(!TextUtils.isEmpty(result.body))
                    {
                        PendingPurchaseResponse response = SdkInitializer.getGson().fromJson(result.body, PendingPurchaseResponse.class);
                        if(response.errorCode != 0)
                        {
                            Log.e(StringDecoder.decode(new byte[]{}, ""), response.message);
                        }
                        else
                        {
                            ConfigStore.put(StringDecoder.decode(new byte[]{}, ""), 1, true);
                            if(TextUtils.isEmpty(orderId) == false)
                            {
                                pendingPurchases.remove(orderId);
                            }
                        }
                    }
                }
            }))
            {
                ConfigStore.put(StringDecoder.decode(new byte[]{}, ""), 1, true);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Status 1 reports the order to AdCallbackRouter, status 3 drops the matching pending
     * submission, and any other status is only logged.
     */
    private void handlePurchaseStatus(String body)
    {
        PurchaseStatus status = SdkInitializer.getGson().fromJson(body, PurchaseStatus.class);

        if(status.status == 1)
        {
            String TAG = BillingManager.TAG;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            List<OrderInfo> items = new LinkedList<>();
            HashSet<String> set = loadConsumedIds();

            // An order whose id is already in the consumed set is logged and passed to
            // draneRix_2.reportError instead of being reported. This path reads the set but never
            // adds to it; only consumePurchase does.
            if(set.contains(status.id + ""))
            {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status.id);
                draneRix_2.reportError(StringDecoder.decode(new byte[]{}, "") + status.id);
                return;
            }

            OrderInfo item = new OrderInfo();
            item.id = status.purchase.sku;
            item.orderId = status.id + "";
            items.add(item);

            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AdCallbackRouter.getInstance().handleEvents(items);
        }
        else if(status.status == 3)
        {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            try
            {
                // The stored jsonData is turned into JSON text with Gson, and the order id is read
                // from it. Any parse failure is caught and leaves the pending entry in place.
                String json = SdkInitializer.getGson().toJson(status.purchase.request.jsonData);
                JSONObject object = new JSONObject(json);
                String orderId = object.optString(StringDecoder.decode(new byte[]{}, ""));
                if(pendingPurchases != null)
                {
                    pendingPurchases.remove(orderId);
                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status.status);
        }
    }

    /**
     * A null or empty parse result does nothing. Every listed item is forwarded to
     * AdCallbackRouter as a TimedItem, expired ones included.
     */
    private void handleItemList(String body)
    {
        ItemList itemList = SdkInitializer.getGson().fromJson(body, ItemList.class);
        if(itemList != null)
        {
            if(itemList.items != null)
            {
                List<TimedItem> items = new LinkedList<>();
                for(ItemList.Item item : itemList.items)
                {
                    TimedItem expiringItem = new TimedItem();
                    expiringItem.id = item.name;
                    expiringItem.expireTime = item.expireTime;
                    items.add(expiringItem);
                    // An item with the same name replaces the earlier one in the map. trackItem
                    // adds it to pendingItems only if it has not expired.
                    itemsById.put(item.name, item);
                    trackItem(item);
                }
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                AdCallbackRouter.getInstance().handleProducts(items);
            }
        }
    }

    /**
     * An item counts as live when expireTime is greater than or equal to server time. For example,
     * expireTime 1000 at server time 1000 is added. Tracking the same item twice adds it twice.
     */
    private void trackItem(ItemList.Item item)
    {
        if(item != null)
        {
            synchronized(pendingItems)
            {
                if(item.expireTime >= VellaZa.ServerTimeSync.getInstance().getServerTime())
                {
                    pendingItems.add(item);
                    SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, "") + item.name);
                }
                else
                {
                    SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, "") + item.name);
                }
            }
        }
    }

    /**
     * Runs on each EXPIRE_CHECK event. It removes items strictly earlier than server time, which
     * matches the >= test in trackItem.
     */
    private void removeExpiredItems()
    {
        try
        {
            if(pendingItems.size() <= 0)
                return;

            boolean changed = false;
            Iterator<ItemList.Item> iterator = pendingItems.iterator();
            while(iterator.hasNext())
            {
                ItemList.Item item = iterator.next();
                if(item.expireTime < VellaZa.ServerTimeSync.getInstance().getServerTime())
                {
                    changed = true;
                    iterator.remove();
                }
            }
            // BillingClient is refreshed only when at least one item was removed.
            if(changed)
            {
                BillingClient.refresh();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void retryPendingPurchases()
    {
        if(pendingPurchases == null || pendingPurchases.isEmpty())
            return;

        // Iterates over a copy because submitPurchase puts entries back into pendingPurchases
        // under the same token during the loop.
        HashMap<String, PendingPurchase.Request> requests = new HashMap<>(pendingPurchases);
        Iterator<Map.Entry<String, PendingPurchase.Request>> iter = requests.entrySet().iterator();
        while(iter.hasNext())
        {
            Map.Entry<String, PendingPurchase.Request> entry = iter.next();
            // The entry is removed first, so it stays in the map only if submitPurchase re-adds
            // it, which needs a non-empty token in its JSON.
            pendingPurchases.remove(entry.getKey());

            PendingPurchase.Request value = entry.getValue();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            submitPurchase(value.jsonData, value.signature);
            iter.remove();
        }
    }

    /**
     * Saved entries are merged into memory and replace any in-memory entries with the same token.
     * Read or parse failures are ignored, and the map is left unchanged.
     */
    private void loadPendingPurchases()
    {
        try
        {
            String value = FileStore.loadFile(URPleZI_garvofen_2.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if(!TextUtils.isEmpty(value))
            {
                HashMap<String, PendingPurchase.Request> items = SdkInitializer.getGson().fromJson(value, new TypeToken<HashMap<String, PendingPurchase.Request>>(){}.getType());
                if(items != null && !items.isEmpty())
                {
                    pendingPurchases.putAll(items);
                }
            }
        }
        catch(Exception e)
        {

        }
    }

    /**
     * The map is serialized with Gson and cleared only after saveFile returns. If serialization or
     * the write throws, the in-memory entries are kept.
     */
    private void savePendingPurchases()
    {
        try
        {
            if(pendingPurchases != null)
            {
                String value = SdkInitializer.getGson().toJson(pendingPurchases);
                if(!TextUtils.isEmpty(value))
                {
                    FileStore.saveFile(URPleZI_garvofen_2.getContext(), StringDecoder.decode(new byte[]{}, ""), value, true);
                    pendingPurchases.clear();
                }
            }
        }
        catch(Exception e)
        {

        }
    }
}
