/*
 * Keeps an ordered list of rewarded video ads built from configuration, preloads them when the
 * environment allows, and picks which one to show in rotation. A config entry, from a JSON array
 * or a list of maps, becomes an ad only if its id matches one of two decoded ids. A null, empty or
 * failing config is replaced by one default ad. Every ad created here reports through one internal
 * listener, which forwards to the caller's listener and, on fill, may reset loop counts. Showing
 * walks the list in order and records in needsLoopReset whether a rotation finished; an empty list
 * hands both checks and shows to FallbackRewardedVideo.
 */
package rewarded;

import ad.AdListener;
import ad.RewardedAd;
import core.AppEnvironment;
import fallback.FallbackRewardedVideo;
import impl.AlternateRewardedVideo;
import impl.BaseRewardedVideo;
import text.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardedVideoManager {
    /**
     * Tag for every Log.v call in this class.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static RewardedVideoManager instance = null;
    private AdListener internalListener = null;
    private AdListener externalListener = null;
    /**
     * Order is priority: showing and readiness checks scan from index 0 upward, so earlier config
     * entries are tried first.
     */
    private List<RewardedAd> ads = null;
    /**
     * Set when a show call ended a rotation. While it stays set, each onAdFilled resets every ad's
     * loop count again, until the next show call clears or re-sets it.
     */
    private boolean needsLoopReset = false;

    /**
     * The constructor is private, so this is the only way to obtain the manager; the first call
     * builds it.
     */
    public static RewardedVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoManager();
        }
        return instance;
    }

    private RewardedVideoManager() {
        ads = new ArrayList<>();
        // Ads get this listener rather than the external one, so setListener can swap the external
        // listener at any time and later events reach the new one.
        internalListener = new AdListener() {
            @Override
            public void onAdShown(RewardedAd ad) {
                if (getListener() != null) {
                    getListener().onAdShown(ad);
                }
            }

            @Override
            public void onAdClicked(RewardedAd ad) {
                if (getListener() != null) {
                    getListener().onAdClicked(ad);
                }
            }

            @Override
            public void onAdClosed(RewardedAd ad) {
                if (getListener() != null) {
                    getListener().onAdClosed(ad);
                }
            }

            // Forwards first, then calls resetLoopCounts, which does nothing unless needsLoopReset
            // is set.
            @Override
            public void onAdFilled(RewardedAd ad) {
                if (getListener() != null) {
                    getListener().onAdFilled(ad);
                }
                //激励视频出现填充，重置循环次数
                resetLoopCounts();
            }
        };
    }

    /**
     * Replaces any configured ads with one default BaseRewardedVideo. Unlike the two load methods,
     * it does not preload.
     */
    public void init() {
        //初始化广告内容
        ads.clear();
        BaseRewardedVideo baseRewardedVideo = new BaseRewardedVideo(AppEnvironment.getContext(),
                StringDecoder.decode(new byte[]{}, ""));
        baseRewardedVideo.setListener(internalListener);
        ads.add(baseRewardedVideo);
    }

    public void setListener(AdListener listener) {
        this.externalListener = listener;
    }

    public AdListener getListener() {
        return this.externalListener;
    }

    /**
     * Read on each call, so a load uses the preload flag current at that moment.
     */
    private boolean shouldPreload() {
        boolean canPreload = AppEnvironment.isPreloadEnabled();
        return canPreload;
    }

    /**
     * Rebuilds the ad list from a JSON array, then preloads. Per-entry failures keep defaults of
     * -1 for delay and loop count instead of aborting the whole array.
     */
    public void loadFromJson(JSONArray videoJsonAry) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (videoJsonAry != null && videoJsonAry.length() > 0) {
                //准备好所有广告内容
                ads.clear();
                for (int i = 0; i < videoJsonAry.length(); i++) {
                    // optJSONObject gives null for a non-object entry; the opt call below then
                    // throws, and the per-entry catch keeps the defaults.
                    JSONObject videoJson = videoJsonAry.optJSONObject(i);
                    String adId = StringDecoder.decode(new byte[]{}, "");
                    int delay = -1;
                    int acom = -1;
                    //单条配置读取失败时，跳过剩余字段继续创建
                    try {
                        if (null != videoJson.opt(StringDecoder.decode(new byte[]{}, ""))) {
                            adId = videoJson.opt(StringDecoder.decode(new byte[]{}, "")).toString();
                        }
                        if (null != videoJson.opt(StringDecoder.decode(new byte[]{}, ""))) {
                            try {
                                // Parsing through double accepts both "3" and "3.7", and the cast
                                // truncates, so 3.7 becomes 3. Text that is not a number leaves
                                // -1.
                                delay = (int) Double.parseDouble(videoJson.opt(StringDecoder.decode(new byte[]{}, "")).toString());
                            } catch (Exception e) {
                            }
                        }
                        //具有可用配置，则使用配置的循环次数
                        if (null != videoJson.opt(StringDecoder.decode(new byte[]{}, ""))) {
                            try {
                                acom = (int) Double.parseDouble(videoJson.opt(StringDecoder.decode(new byte[]{}, "")).toString());
                            } catch (Exception e) {
                            }
                        }

                        try {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adId + StringDecoder.decode(new byte[]{}, "") + delay + StringDecoder.decode(new byte[]{}, "") + acom);
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        // adId keeps whatever was read before the failure, initially the decoded
                        // default, and the entry still goes to the id match below.
                        acom = -1;
                    }
                    // Only an id equal to one of two decoded values creates an ad; anything else
                    // is dropped. A non-empty config can therefore leave ads empty, and later
                    // checks and shows then go to FallbackRewardedVideo.
                    if (TextUtils.equals(adId, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedAd ad = new BaseRewardedVideo(AppEnvironment.getContext(), adId);
                        ad.setDelay(delay);
                        ad.setLoopCount(acom);
                        ad.setListener(internalListener);
                        ads.add(ad);
                    } else if (TextUtils.equals(adId, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedAd ad = new AlternateRewardedVideo(AppEnvironment.getContext(), adId);
                        ad.setDelay(delay);
                        ad.setLoopCount(acom);
                        ad.setListener(internalListener);
                        ads.add(ad);
                    }
                }
            } else {
                // A null or empty array gets the same single default ad as init.
                ads.clear();
                BaseRewardedVideo baseRewardedVideo = new BaseRewardedVideo(AppEnvironment.getContext(),
                        StringDecoder.decode(new byte[]{}, ""));
                baseRewardedVideo.setListener(internalListener);
                ads.add(baseRewardedVideo);
            }
        } catch (Exception e) {
            // An error outside the per-entry handling discards any partly built list and installs
            // the default ad.
            ads.clear();
            BaseRewardedVideo baseRewardedVideo = new BaseRewardedVideo(AppEnvironment.getContext(),
                    StringDecoder.decode(new byte[]{}, ""));
            baseRewardedVideo.setListener(internalListener);
            ads.add(baseRewardedVideo);
        }

        //这里进行预加载
        if (shouldPreload()) {
            // Reached on every path above, including the default-ad paths, and loads ads in list
            // order.
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    RewardedAd ad = ads.get(i);
                    ad.load();
                }
            }
        }
    }

    /**
     * Same steps as loadFromJson, but each entry is a map, read with get instead of opt.
     */
    public void loadFromList(List<Map<String, Object>> videoJsonAry) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (videoJsonAry != null && videoJsonAry.size() > 0) {
                //准备好所有广告内容
                ads.clear();
                for (int i = 0; i < videoJsonAry.size(); i++) {
                    Map<String, Object> videoJson = videoJsonAry.get(i);
                    String adId = StringDecoder.decode(new byte[]{}, "");
                    int delay = -1;
                    int acom = -1;
                    //单条配置读取失败时，跳过剩余字段继续创建
                    try {
                        // The cast throws for a non-String value; the catch below then leaves adId
                        // at its prior value. An absent key gives null, which goes into the id
                        // comparison unchanged.
                        adId = (String) videoJson.get(StringDecoder.decode(new byte[]{}, ""));
                        //先转double，再转int值
                        if (null != videoJson.get(StringDecoder.decode(new byte[]{}, ""))) {
                            try {
                                // Same double-then-int conversion as the JSON path: "2.9" yields
                                // 2, and an unparsable value leaves -1.
                                delay = (int) Double.parseDouble(videoJson.get(StringDecoder.decode(new byte[]{}, "")).toString());
                            } catch (Exception e) {
                            }
                        }
                        //具有可用配置，则使用配置的循环次数
                        if (null != videoJson.get(StringDecoder.decode(new byte[]{}, ""))) {
                            try {
                                acom = (int) Double.parseDouble(videoJson.get(StringDecoder.decode(new byte[]{}, "")).toString());
                            } catch (Exception e) {
                            }
                        }
                        try {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adId + StringDecoder.decode(new byte[]{}, "") + delay + StringDecoder.decode(new byte[]{}, "") + acom);
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        // A null map entry lands here through the get call above, and the entry
                        // still reaches the id match.
                        acom = -1;
                    }
                    if (TextUtils.equals(adId, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedAd ad = new BaseRewardedVideo(AppEnvironment.getContext(), adId);
                        ad.setDelay(delay);
                        ad.setLoopCount(acom);
                        ad.setListener(internalListener);
                        ads.add(ad);
                    } else if (TextUtils.equals(adId, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedAd ad = new AlternateRewardedVideo(AppEnvironment.getContext(), adId);
                        ad.setDelay(delay);
                        ad.setLoopCount(acom);
                        ad.setListener(internalListener);
                        ads.add(ad);
                    }
                }
            } else {
                ads.clear();
                BaseRewardedVideo baseRewardedVideo = new BaseRewardedVideo(AppEnvironment.getContext(),
                        StringDecoder.decode(new byte[]{}, ""));
                baseRewardedVideo.setListener(internalListener);
                ads.add(baseRewardedVideo);
            }
        } catch (Exception e) {
            ads.clear();
            BaseRewardedVideo baseRewardedVideo = new BaseRewardedVideo(AppEnvironment.getContext(),
                    StringDecoder.decode(new byte[]{}, ""));
            baseRewardedVideo.setListener(internalListener);
            ads.add(baseRewardedVideo);
        }

        //这里进行预加载
        if (shouldPreload()) {
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    RewardedAd ad = ads.get(i);
                    ad.load();
                }
            }
        }
    }

    /**
     * Returns true at the first ad whose isReady is true, checking plain readiness and not
     * rotation limits. A non-empty list with nothing ready returns false without asking
     * FallbackRewardedVideo.
     */
    public boolean hasRewardedVideo(String uid) {
        if (ads != null && ads.size() > 0) {
            boolean hasAd = false;
            for (int i = 0; i < ads.size(); i++) {
                RewardedAd ad = ads.get(i);
                hasAd = ad.isReady();
                if (hasAd) {
                    break;
                }
            }
            return hasAd;
        } else {
            //视频广告列表为空的情况，交给备用视频判断
            return FallbackRewardedVideo.getInstance().hasVideo();
        }
    }

    /**
     * Used when rotation found nothing: shows the first ready ad whatever its rotation state,
     * otherwise the fallback video.
     */
    private void fallbackShow(String uid) {
        boolean hasShow = false;
        if (ads != null && ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                RewardedAd ad = ads.get(i);
                if (ad.isReady()) {
                    ad.show(uid);
                    hasShow = true;
                    break;
                }
            }
        }
        if (!hasShow) {
            FallbackRewardedVideo.getInstance().showVideo();
        }
    }

    /**
     * Called only from onAdFilled; the flag limits the reset to fills that follow a finished
     * rotation.
     */
    private void resetLoopCounts() {
        if (needsLoopReset) {
            if (ads != null && ads.size() > 0) {
                for (int i = 0; i < ads.size(); i++) {
                    RewardedAd ad = ads.get(i);
                    ad.resetLoopCount();
                }
            }
        }
    }

    /**
     * Tries ads in rotation order and falls back when none shows. It then decides whether the
     * rotation is over, resets all loop counts if so, and arms needsLoopReset for the next fill.
     */
    public void showRewardedVideo(String uid) {
        if (ads != null && ads.size() > 0) {
            boolean hasShow = false;
            boolean reset = false;
            int adSize = ads.size();
            //配置只有一个的情况，不管限制
            if (adSize == 1) {
                RewardedAd ad = ads.get(0);
                if (ad.isReady()) {
                    ad.show(uid);
                    hasShow = true;
                }

                reset = true;
            } else {
                // Stops at the first ad that is ready within its rotation allowance.
                for (int i = 0; i < adSize; i++) {
                    RewardedAd ad = ads.get(i);

                    if (ad.isReadyInRotation()) {
                        // Only the last ad on its last loop ends the rotation when shown. For
                        // example, with 3 ads, showing index 2 on its final loop sets reset.
                        if (ad.isLastLoop() && i == adSize - 1) {
                            reset = true;
                        }
                        ad.show(uid);
                        hasShow = true;
                        break;
                    } else {
                        // A skipped ad that is not limited, or a skip at the last index, also ends
                        // the rotation. For example, if index 0 is not ready and not limited,
                        // reset is set even when index 1 then shows.
                        if (!ad.isLimited() || i == adSize - 1) {
                            reset = true;
                        }
                    }
                }
            }

            // fallbackShow may show an ad the rotation skipped, because it checks only isReady.
            if (!hasShow) {
                //如果都没有，则尝试从所有中找一个可用的，失败则使用备用视频
                fallbackShow(uid);
            }

            //置空
            needsLoopReset = false;

            //轮询结束后重置
            if (reset) {
                //下次填充时重置
                needsLoopReset = true;
                // Counts restart immediately, and the armed flag makes the next fill restart them
                // once more.
                for (int i = 0; i < ads.size(); i++) {
                    RewardedAd ad = ads.get(i);
                    ad.resetLoopCount();
                }
            }
        } else {
            //视频广告列表为空的情况，交给备用视频展示
            FallbackRewardedVideo.getInstance().showVideo();
        }
    }
}
