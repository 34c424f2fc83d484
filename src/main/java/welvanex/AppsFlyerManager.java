/*
 * Keeps one shared AppsFlyer configuration state in the single INSTANCE: applyFirstConfig stores
 * and merges the first schedule body, and applyConfig merges each later slot into currentConfig.
 * When the enabled flag flips, applyConfig pushes NetOpt settings, reports a property, sets the
 * GDPR flag on the ad callback router and saves the flag to preferences. isEnabled answers from
 * currentConfig once it exists, or otherwise from stored preferences when the config load failed.
 * syncInitialState only acts before the first applyConfig, because it returns as soon as
 * currentConfig is set.
 */
package welvanex;

import response.Schedule;

import stats_garvofen.EventReporter;

import garrezo.AdsSettings;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkInitializer;
import com.appsflyer.URPleZI_garvofen_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppsFlyer 管理器
 * 负责 AppsFlyer 配置的合并、启用状态的同步与保存，以及 NetOpt 配置的更新。
 */
public class AppsFlyerManager {
    private static final AppsFlyerManager INSTANCE = new AppsFlyerManager();
    private static String TAG = strings_garvofen.StringDecoder.decode(new byte[]{}, "");
    public String appUserId;
    /**
     * In-memory guard, so the one-time enabled-state write in applyConfig happens once per
     * process, not once per install.
     */
    private boolean keyCommitted = false;
    private Schedule.Body firstConfig = null;
    /**
     * Null until the first applyConfig with a non-null slot; later configs are merged into this
     * object instead of replacing it.
     */
    public Schedule.Slot currentConfig = null;
    /**
     * Holds the enabled flag from the previous applyConfig, so flag changes can be detected; false
     * until then.
     */
    public boolean lastEnabled = false;

    public static AppsFlyerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first body passed is kept; later calls merge their slot into it using the flavor
     * settings read from JO_AppsFlyer. Both slots must be non-null for a merge to happen.
     */
    public void applyFirstConfig(Schedule.Body firstConfig, JSONObject JO_AppsFlyer) {
        if (this.firstConfig == null) {
            this.firstConfig = firstConfig;
        }
        {
            if (this.firstConfig.slot != null && firstConfig.slot != null) {
                JSONObject jo_flavorSetting = null;
                try {
                    // If the key is absent or not an object, the exception is logged and merge
                    // gets null flavor settings.
                    jo_flavorSetting = JO_AppsFlyer.getJSONObject(strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.firstConfig.slot.merge(firstConfig.slot, jo_flavorSetting);
            }
        }
    }

    public Schedule.Body getFirstConfig() {
        return firstConfig;
    }

    /**
     * The first non-null slot becomes currentConfig as is; later slots are merged into it and then
     * into firstConfig's slot, so both views stay aligned.
     */
    public void applyConfig(Schedule.Slot newConfig, JSONObject JO_AppsFlyer) {
        if (currentConfig == null) {
            currentConfig = newConfig;
        } else {
            currentConfig.merge(newConfig, JO_AppsFlyer);

            // firstConfig 中的配置也需要合并当前配置
            if (firstConfig != null && firstConfig.slot != null && currentConfig != null) {
                firstConfig.slot.merge(currentConfig, JO_AppsFlyer);
            }

        }

        // A null first slot leaves currentConfig null, so nothing is reported and lastEnabled
        // stays unchanged.
        if (currentConfig == null) {
            return;
        }

        EventReporter.setProperty(strings_garvofen.StringDecoder.decode(new byte[]{}, ""), currentConfig.enabled ? strings_garvofen.StringDecoder.decode(new byte[]{}, "") : strings_garvofen.StringDecoder.decode(new byte[]{}, ""), true);

        // 仅在启用状态变化时触发
        if (currentConfig.enabled != lastEnabled) {
            // NetOpt is only touched when this check passes. Enabling with a stored NetOpt config
            // sends it as JSON; otherwise an empty string clears it.
            if (com.appsflyer.CalmeLia_2.swwbfnK_garvofen()) {
                if (currentConfig.enabled && NetOptConfigStore.getInstance().getConfig() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(SdkInitializer.getGson().toJson(NetOptConfigStore.getInstance().getConfig()), PriroVik.IdentityManager.getInstance().getUid());
                } else {
                    Log.v(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", PriroVik.IdentityManager.getInstance().getUid());
                }
            }
            EventReporter.setProperty(strings_garvofen.StringDecoder.decode(new byte[]{}, ""), currentConfig.enabled ? strings_garvofen.StringDecoder.decode(new byte[]{}, "") : strings_garvofen.StringDecoder.decode(new byte[]{}, ""), true);

            garrezo.AdCallbackRouter.getInstance().setGdprApplies(currentConfig.enabled);

            // Persisted on every flip, unlike the one-time write below, so the stored flag follows
            // the latest change.
            storage_garvofen.BoolPrefs.putAndCommitKey(URPleZI_garvofen_2.getContext(), strings_garvofen.StringDecoder.decode(new byte[]{}, ""), currentConfig.enabled);
        } else if (!currentConfig.enabled && com.appsflyer.CalmeLia_2.swwbfnK_garvofen()) {
            // NetOpt 关闭时清空
            Log.v(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
            NetOptCtrl.getInstance().setNetOptConfig("", PriroVik.IdentityManager.getInstance().getUid());
        }
        // After this, isEnabled returns currentConfig.enabled, since both values now match.
        lastEnabled = currentConfig.enabled;

        // 保存启用状态（只写一次）
        if (!keyCommitted) {
            storage_garvofen.BoolPrefs.putAndCommitKey(URPleZI_garvofen_2.getContext(), strings_garvofen.StringDecoder.decode(new byte[]{}, ""), currentConfig.enabled);
            keyCommitted = true;
        }

        // Runs after lastEnabled is updated, so this reflects the config just applied.
        if (isEnabled()) {
            storage_garvofen.StringPrefs.put(URPleZI_garvofen_2.getContext(), strings_garvofen.StringDecoder.decode(new byte[]{}, ""), strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Null or empty ids are ignored, and the previous appUserId is kept.
     */
    public void setAppUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            appUserId = userId;
            Log.v(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + userId);
            garrezo.AdCallbackRouter.getInstance().setAppUserId(userId);
        }
    }

    /**
     * 获取百分比
     * 未配置时返回 100
     */
    public float getPercent() {
        // A negative limit counts as unset. For example, limit -1 gives 100, and limit 0 gives 0.
        if (currentConfig != null && currentConfig.limit >= 0) {
            return currentConfig.limit;
        }
        return 100f;
    }

    /**
     * currentConfig 尚未设置且 TokenLoader 已加载时，按 isEnabled() 的结果同步初始状态。
     */
    public void syncInitialState() {
        // Only fills the gap before the first applied config, and only while AdsSettings is
        // enabled.
        if (currentConfig != null) return;
        if (!AdsSettings.getInstance().enabled) return;
        boolean enabled = isEnabled();
        EventReporter.setProperty(strings_garvofen.StringDecoder.decode(new byte[]{}, ""), enabled ? strings_garvofen.StringDecoder.decode(new byte[]{1}, "") : strings_garvofen.StringDecoder.decode(new byte[]{7}, ""), true);
        garrezo.AdCallbackRouter.getInstance().setGdprApplies(enabled);
    }

    /**
     * Treats any non-empty id as present and logs the value it read.
     */
    private boolean hasAfId() {
        String id = com.appsflyer.rS03Ejg_garvofen_2.rS03Ejg_garvofen();
        Log.v(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + id);
        if (!TextUtils.isEmpty(id)) {
            return true;
        }
        return false;
    }

    /**
     * Decision order: an applied config wins; a failed load falls back to the stored flag,
     * defaulting to whether an af id exists; otherwise lastEnabled.
     */
    public boolean isEnabled() {
        if (currentConfig != null) {
            return lastEnabled || currentConfig.enabled;
        }

        if (update.ConfigUpdater.getInstance().isLoadFailed()) {
            // 使用本地存储的状态，未存储时根据 af_id 是否存在决定
            boolean afId = hasAfId();
            return storage_garvofen.BoolPrefs.getByKey(URPleZI_garvofen_2.getContext(), strings_garvofen.StringDecoder.decode(new byte[]{}, ""), afId);
        }

        return lastEnabled;
    }

    public String getAppUserId() {
        return appUserId;
    }
}
