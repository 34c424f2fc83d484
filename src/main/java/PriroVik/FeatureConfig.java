/*
 * Keeps one shared, process-wide cache of a server config response and gives typed lookups over
 * it. applyResponse takes a fresh response and replaces the cached main snapshot and the settings
 * object when each is present. It then decodes the settings text and forwards parts of the
 * snapshot as JSON strings to ConfigManager, a handler in the com.appsflyer package and
 * AdsManager. saveFromJson writes parts of a raw JSON reply to local files. The getters read local
 * files whenever the cached fields are null, so a fresh process can use stored state before any
 * response arrives.
 */
package PriroVik;

import Nbm4Q6y_garvofen.uWC5LPq_garvofen_2;
import response.Catalog;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkInitializer;
import com.appsflyer.URPleZI_garvofen_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能配置管理类：缓存服务端下发的配置，并提供按键读取配置值的接口。
 */
public class FeatureConfig {

    /**
     * Tag used by every Log.v call in this class.
     */
    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    /**
     * Created during class initialization, so getInstance never returns null and every caller
     * shares the cached fields below.
     */
    private final static FeatureConfig INSTANCE = new FeatureConfig();

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    // 内存缓存的配置数据
    private Catalog.SnapshotWrapper configResponse = null;
    /**
     * Set only to an object whose two string fields are both non-empty, by applyResponse or
     * loadSettingsFromFile; null means nothing valid has been loaded yet.
     */
    private uWC5LPq_garvofen_2.rS03Ejg_garvofen_2 settingsData = null;
    /**
     * Starts empty and changes only when decompressing the settings text yields a non-empty
     * string, so an empty result keeps the previous value.
     */
    private String decodedSettings = "";

    /**
     * 将服务端返回的响应保存到内存，并分发各部分配置
     */
    public void applyResponse(uWC5LPq_garvofen_2 result) {
        // 响应中没有 data 字段时直接返回
        if (null == result.data) return;

        // The cast expects a DrataVex_2; any other type throws ClassCastException out of this
        // method before any cached field has changed.
        final uWC5LPq_garvofen_2.DrataVex_2 data = (uWC5LPq_garvofen_2.DrataVex_2) result.data;

        // 保存主配置数据
        if (data.fy38O80_garvofen != null) {
            // A new wrapper is built rather than editing the cached one, so a response without
            // fy38O80_garvofen leaves the previous snapshot and token untouched.
            final Catalog.SnapshotWrapper resp = new Catalog.SnapshotWrapper();
            resp.snapshot = data.fy38O80_garvofen;
            resp.token = data.nSFuwyy_garvofen;
            this.configResponse = resp;
        }

        // 保存扩展配置数据（两个字段都非空时才替换）
        if (data.bQwyxp9_garvofen != null
                && !TextUtils.isEmpty(data.bQwyxp9_garvofen.BLQLFnq_garvofen)
                && !TextUtils.isEmpty(data.bQwyxp9_garvofen.g4qzj8g_garvofen)) {
            this.settingsData = data.bQwyxp9_garvofen;
        }

        // 解码扩展配置内容
        if (this.settingsData != null && !TextUtils.isEmpty(this.settingsData.g4qzj8g_garvofen)) {
            // This uses the current settingsData, which may be an older cached object when this
            // response carried none, so the same text can be decoded again on each call.
            String decrypted = welveRa.AppUtils.decompress(this.settingsData.g4qzj8g_garvofen);
            if (!TextUtils.isEmpty(decrypted)) {
                this.decodedSettings = decrypted;
                // The decoded text is logged only when this check on the application context
                // returns true.
                if (welveRa.rS03Ejg_garvofen_2.DrataVex(URPleZI_garvofen_2.getContext())) {
                    Log.v(TAG, this.decodedSettings);
                }
            }
        }

        // 内存中没有配置时从文件加载
        this.getResponse();

        // getResponse above may have filled configResponse from a file when this response had no
        // snapshot, so this branch and the ones after it can act on stored data. A non-empty
        // overrides map is serialized and saved, and any other case passes an empty string to
        // storeConfig.
        if (this.configResponse != null
                && this.configResponse.snapshot != null
                && this.configResponse.snapshot.overrides != null
                && !this.configResponse.snapshot.overrides.isEmpty()) {
            MelroVan.ConfigManager.getInstance().saveConfig(
                    SdkInitializer.getGson().toJson(this.configResponse.snapshot.overrides)
            );
        } else {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            MelroVan.ConfigManager.getInstance().storeConfig("");
        }

        // 从每个条目中取出一个值，汇总后交给 com.appsflyer 包处理
        if (this.configResponse != null
                && this.configResponse.snapshot != null
                && this.configResponse.snapshot.labels != null
                && !this.configResponse.snapshot.labels.isEmpty()) {

            // Any exception while building the map or in the handler call is swallowed, so this
            // step cannot stop the ad loading below.
            try {
                final Iterator<Map.Entry<String, Map<String, String>>> it =
                        this.configResponse.snapshot.labels.entrySet().iterator();
                final Map<String, String> keys = new HashMap<>();

                while (it.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = it.next();
                    // Each label entry contributes the value under one fixed key of its inner map,
                    // and null when that key is absent. Example: if the key maps to x in a's map
                    // and is missing from b's, the result is {a: x, b: null}. A null inner map
                    // throws NullPointerException, which the catch absorbs.
                    keys.put(entry.getKey(),
                            entry.getValue().get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")));
                }

                if (!keys.isEmpty()) {
                    com.appsflyer.rS03Ejg_garvofen_2.rS03Ejg_garvofen(keys);
                }
            } catch (Exception ignored) {
            }
        }

        // The three ad blocks are independent: an absent or empty options map only logs, and the
        // other loaders still run.
        if (this.configResponse != null
                && this.configResponse.snapshot != null
                && this.configResponse.snapshot.optionsByName != null
                && !this.configResponse.snapshot.optionsByName.isEmpty()) {
            obroNex.AdsManager.getInstance().loadRewardedVideo(
                    SdkInitializer.getGson().toJson(this.configResponse.snapshot.optionsByName)
            );
        } else {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        }

        if (this.configResponse != null
                && this.configResponse.snapshot != null
                && this.configResponse.snapshot.optionsByType != null
                && !this.configResponse.snapshot.optionsByType.isEmpty()) {
            obroNex.AdsManager.getInstance().loadBanner(
                    SdkInitializer.getGson().toJson(this.configResponse.snapshot.optionsByType)
            );
        } else {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        }

        if (this.configResponse != null
                && this.configResponse.snapshot != null
                && this.configResponse.snapshot.optionsByCategory != null
                && !this.configResponse.snapshot.optionsByCategory.isEmpty()) {
            obroNex.AdsManager.getInstance().loadInterstitial(
                    SdkInitializer.getGson().toJson(this.configResponse.snapshot.optionsByCategory)
            );
        } else {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        }
    }

    /**
     * 从原始 JSON 字符串中提取配置并保存到本地文件
     */
    public void saveFromJson(String json) {

        // The outer try covers parsing and the top-level object lookup, and if either fails
        // nothing is saved. The two inner tries are separate, so a failure in the first save does
        // not prevent the second.
        try {
            final JSONObject root = new JSONObject(json).getJSONObject(
                    rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
            );
            // 两个字段都存在时，重新组合后保存
            try {
                if (root.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))
                        && root.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                    // getJSONObject and getString throw when a field exists with the wrong type,
                    // which skips to the catch without saving.
                    final JSONObject nested = root.getJSONObject(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    final String text = root.getString(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(text)) {
                        // The saved content holds only the nested object and the text, each under
                        // a fixed key; other fields of root are dropped.
                        JSONObject merged = new JSONObject();
                        merged.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), nested);
                        merged.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), text);
                        final String content = merged.toString();
                        if (!TextUtils.isEmpty(content)) {
                            welveRa.AppUtils.saveFile(URPleZI_garvofen_2.getContext(),
                                    rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), content, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 子对象字段完整时，原样保存
            try {
                if (root.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                    final JSONObject res = root.getJSONObject(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    // The sub-object is saved as-is only when both keys are present and the string
                    // under a fixed key is non-empty.
                    if (res.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))
                            && res.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))
                            && !TextUtils.isEmpty(res.getString(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")))) {
                        final String content = res.toString();
                        if (!TextUtils.isEmpty(content)) {
                            welveRa.AppUtils.saveFile(URPleZI_garvofen_2.getContext(),
                                    rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), content, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取主配置响应（内存中没有时从文件加载）
     */
    public Catalog.SnapshotWrapper getResponse() {
        // Lazy load: while the field stays null, each call reads the file again, because
        // loadResponseFromFile returns null for empty or snapshot-less content.
        if (this.configResponse == null) {
            this.configResponse = this.loadResponseFromFile();
        }
        return this.configResponse;
    }

    /**
     * 获取扩展配置数据（内存中没有时从文件加载）
     */
    public uWC5LPq_garvofen_2.rS03Ejg_garvofen_2 getSettings() {
        // Same lazy pattern as getResponse; a file that fails loadSettingsFromFile's checks leaves
        // the field null, so the next call reads it again.
        if (this.settingsData == null) {
            this.settingsData = this.loadSettingsFromFile();
        }
        return this.settingsData;
    }

    /**
     * 读取主配置中的浮点字段，缺失时返回 0
     */
    public float getFloatField() {
        // getResponse is called for its loading side effect, and the field is then read directly;
        // a missing snapshot or factor gives 0.
        if (this.getResponse() == null
                || this.configResponse.snapshot == null
                || this.configResponse.snapshot.factor == null) {
            return 0F;
        }
        return this.configResponse.snapshot.factor.value;
    }

    /**
     * Returns null for empty content or for a parsed wrapper without a snapshot. Parse errors are
     * not caught here and reach the caller.
     */
    private Catalog.SnapshotWrapper loadResponseFromFile() {
        final String content = welveRa.AppUtils.loadFile(URPleZI_garvofen_2.getContext(), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(content)) {
            Catalog.SnapshotWrapper response =
                    SdkInitializer.getGson().fromJson(content, Catalog.SnapshotWrapper.class);
            if (response == null || response.snapshot == null) {
                response = null;
            }
            return response;
        }
        return null;
    }

    /**
     * Applies the same rule as applyResponse: both string fields must be non-empty, otherwise the
     * result is null.
     */
    private uWC5LPq_garvofen_2.rS03Ejg_garvofen_2 loadSettingsFromFile() {
        final String content = welveRa.AppUtils.loadFile(URPleZI_garvofen_2.getContext(), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(content)) {
            uWC5LPq_garvofen_2.rS03Ejg_garvofen_2 settings =
                    SdkInitializer.getGson().fromJson(content, uWC5LPq_garvofen_2.rS03Ejg_garvofen_2.class);
            if (settings == null
                    || TextUtils.isEmpty(settings.BLQLFnq_garvofen)
                    || TextUtils.isEmpty(settings.g4qzj8g_garvofen)) {
                settings = null;
            }
            return settings;
        }
        return null;
    }

    /**
     * 获取开关值，缺失时为 false
     */
    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * 获取布尔配置值
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        // values is the snapshot's config map or null; the repeated getResponse calls read the
        // file only while configResponse is null.
        Map<String, ?> values = null;
        if (getResponse() != null
                && getResponse().snapshot != null
                && getResponse().snapshot.config != null) {
            values = getResponse().snapshot.config;
        }
        if (values == null || !values.containsKey(key)) {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + key);
            return defaultValue;
        }

        // The stored value is converted with toString, so a number 1 held as a Double becomes
        // "1.0" before parsing.
        final String rawValue = values.get(key).toString();
        try {
            // Only true or false, in any case, are parsed directly; anything else is thrown into
            // the numeric fallback. Example: "TRUE" gives true, "1" and "1.0" give true, and "0"
            // or "yes" give the default rather than false.
            if (!"true".equalsIgnoreCase(rawValue) && !"false".equalsIgnoreCase(rawValue)) throw new NumberFormatException(rawValue);
            return Boolean.parseBoolean(rawValue);
        } catch (Exception e) {
            e.printStackTrace();
            // 数值型字符串转布尔的兼容处理
            try {
                if (Double.parseDouble(rawValue) == 1.0) {
                    return true;
                }
                return defaultValue;
            } catch (Exception e1) {
                e1.printStackTrace();
                return defaultValue;
            }
        }
    }

    /**
     * 获取浮点配置值
     */
    public float getNumberValue(String key, float defaultValue) {
        Map<String, ?> values = null;
        if (getResponse() != null
                && getResponse().snapshot != null
                && getResponse().snapshot.config != null) {
            values = getResponse().snapshot.config;
        }
        if (values == null || !values.containsKey(key)) {
            // As in getBooleanValue, a missing map or key logs the key and returns the default.
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + key);
            return defaultValue;
        }

        final String rawValue = values.get(key).toString();
        try {
            // Example: "2.5" returns 2.5f; "abc" throws NumberFormatException, which is printed,
            // and the default is returned.
            return Float.parseFloat(rawValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取字符串配置值
     */
    public String getStringValue(String key, String defaultValue) {
        Map<String, ?> values = null;
        if (getResponse() != null
                && getResponse().snapshot != null
                && getResponse().snapshot.config != null) {
            values = getResponse().snapshot.config;
        }
        if (values == null || !values.containsKey(key)) {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + key);
            return defaultValue;
        }

        try {
            // Values that are not strings come back in their toString form; for example a Double
            // 1.0 gives "1.0".
            return values.get(key).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取原始配置 Map，优先返回第一个非空的字段
     */
    public Map<String, Object> getRawValues() {
        // meta is returned whenever it is non-null, even when empty; extras is used only when meta
        // is null. Callers receive the cached map itself, so changes they make affect later reads.
        // The result is null when there is no snapshot.
        if (this.getResponse() != null
                && this.getResponse().snapshot != null) {
            if (this.getResponse().snapshot.meta != null) {
                return this.getResponse().snapshot.meta;
            }
            if (this.getResponse().snapshot.extras != null) {
                return this.getResponse().snapshot.extras;
            }
        }
        return null;
    }

}
