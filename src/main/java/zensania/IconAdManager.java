/*
 * Routes icon and interactive ad calls to AdFly and OkSpin through a single shared instance.
 * handleConfigs builds one provider per recognised ad name from a JSON array and starts them once
 * the SDK is ready. Show and open calls for OkSpin are blocked while an existing AdFly provider
 * reports it cannot show. init registers a SpinManager listener whose only active callback, the
 * interactive open, informs the AdFly provider.
 */
package zensania;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import provider_garvofen.AdFlyProvider;
import provider_garvofen.OkSpinProvider;

/**
 * 图标广告管理器
 * 负责管理多渠道 Icon 广告（AdFly、OkSpin 等）的初始化、加载、展示
 * 使用单例模式
 */
public class IconAdManager {

    private final String TAG = strings_garvofen.StringDecoder.decode(new byte[]{}, "");

    private static final IconAdManager INSTANCE = new IconAdManager();
    /**
     * Each provider is replaced whenever handleConfigs sees its name again, so the last matching
     * entry wins.
     */
    private AdFlyProvider adFlyProvider = null;
    private OkSpinProvider okSpinProvider = null;

    public static IconAdManager getInstance() {
        return INSTANCE;
    }

    private boolean isSdkReady() {
        return core_garvofen.SdkState.isReady();
    }

    public void init() {
        // Every callback except onInteractiveOpen is empty, so icon and offer wall events are
        // ignored here.
        TorteZa.SpinManager.getInstance().setListener(new TorteZa.DrataVex_2() {
            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFailed(com.spin.ok.gp.utils.Error error) {

            }

            @Override
            public void onIconReady(String placementId) {

            }

            @Override
            public void onIconLoadFailed(String placementId, com.spin.ok.gp.utils.Error error) {

            }

            @Override
            public void onIconClick(String placementId) {

            }

            @Override
            public void onIconShowFailed(String placementId, com.spin.ok.gp.utils.Error error) {

            }

            @Override
            public void onInteractiveOpen(String placementId) {
                // Null until handleConfigs has created an AdFly provider, so opens before that are
                // dropped.
                if (adFlyProvider != null) {
                    adFlyProvider.notifyInteractiveOpen();
                }
            }

            @Override
            public void onInteractiveClose(String placementId) {

            }

            @Override
            public void onInteractiveOpenFailed(String placementId, com.spin.ok.gp.utils.Error error) {

            }

            @Override
            public void onOfferWallOpen(String placementId) {

            }

            @Override
            public void onOfferWallClose(String placementId) {

            }

            @Override
            public void onOfferWallOpenFailed(String placementId, com.spin.ok.gp.utils.Error error) {

            }
        });
    }

    /**
     * Reads name, c2s and priority from each entry; c2s and priority stay -1 when missing or
     * unparsable.
     */
    public void handleConfigs(JSONArray configs) {
        Log.v(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        if (configs != null && configs.length() > 0) {
            for (int i = 0; i < configs.length(); i++) {
                // A non-object entry yields null; config.opt then throws, the outer catch swallows
                // it and the name keeps its default.
                JSONObject config = configs.optJSONObject(i);
                String AdName = strings_garvofen.StringDecoder.decode(new byte[]{}, "");
                int priority = -1;
                int c2s = -1;
                try {
                    Object AdName_tmp = config.opt(strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
                    if (AdName_tmp != null) {
                        AdName = AdName_tmp.toString();
                    }
                    Object c2s_tmp = config.opt(strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
                    if (c2s_tmp != null) {
                        try {
                            // Parsing through double accepts decimal text and truncates it: "3.7"
                            // becomes 3, while "abc" leaves -1.
                            c2s = (int) Double.parseDouble(c2s_tmp.toString());
                        } catch (Exception ex) {
                        }
                    }
                    Object priority_tmp = config.opt(strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
                    if (priority_tmp != null) {
                        try {
                            priority = (int) Double.parseDouble(priority_tmp.toString());
                        } catch (Exception ex) {
                        }
                    }

                    Log.v(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + AdName + strings_garvofen.StringDecoder.decode(new byte[]{}, "") + c2s + strings_garvofen.StringDecoder.decode(new byte[]{}, "") + priority);
                } catch (Exception e) {

                }

                // Entries whose name matches neither provider are skipped.
                if (TextUtils.equals(AdName, strings_garvofen.StringDecoder.decode(new byte[]{}, ""))) {

                    adFlyProvider = new AdFlyProvider(core_garvofen.SdkState.getContext(), AdName);

                    adFlyProvider.setC2s(c2s);

                    adFlyProvider.setPriority(priority);

                } else if (TextUtils.equals(AdName, strings_garvofen.StringDecoder.decode(new byte[]{}, ""))) {

                    okSpinProvider = new OkSpinProvider(core_garvofen.SdkState.getContext(), AdName);

                    okSpinProvider.setC2s(c2s);

                    okSpinProvider.setPriority(priority);

                }
            }
        }

        // Also restarts providers kept from earlier calls when configs is null or empty; if the
        // SDK is not ready, new providers are created but not started here.
        if (isSdkReady()) {
            if (adFlyProvider != null) adFlyProvider.start();

            if (okSpinProvider != null) okSpinProvider.start();
        }

    }

    public void adFlyShowIconAd(String idf, int x, int y, int width, int height, boolean foreground) {

        CalmeLia.RewardedAdManager.getInstance().showAd(idf, x, y, width, height, foreground);
    }

    public void adFlyHideIconAd(String idf) {
        CalmeLia.RewardedAdManager.getInstance().hideAd(idf);
    }

    public void okSpinLoadIconAd(String idf) {
        TorteZa.SpinManager.getInstance().loadIcon(idf);
    }

    public boolean okSpinIsIconReady(String idf) {
        return TorteZa.SpinManager.getInstance().isIconReady(idf);
    }

    public void okSpinShowIconAd(String idf, int x, int y, int width, int height) {

        // With no AdFly provider the icon is shown; with one, its canShow decides.
        if (adFlyProvider != null && !adFlyProvider.canShow()) {
            return;
        }

        TorteZa.SpinManager.getInstance().showIconView(idf, x, y, width, height);

    }

    public void okSpinHideIconAd(String idf) {
        TorteZa.SpinManager.getInstance().removeIconView(idf);
    }

    public boolean okSpinIsInteractiveReady(String idf) {
        return TorteZa.SpinManager.getInstance().isInteractiveReady(idf);
    }

    public void okSpinOpenInteractive(String idf) {

        // Same canShow gate as okSpinShowIconAd, applied before opening the interactive view.
        if (adFlyProvider != null && !adFlyProvider.canShow()) {
            return;
        }

        TorteZa.SpinManager.getInstance().openInteractive(idf);
    }

    public void flatAdsShowIconAd(String idf, int x, int y, int width, int height) {

    }

    public void flatAdsHideIconAd(String idf) {

    }
}
