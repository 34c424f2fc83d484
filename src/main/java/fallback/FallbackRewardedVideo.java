/*
 * A singleton that asks the MAX rewarded manager whether a video is ready and then shows it,
 * passing the same argument to both calls.
 */
package fallback;

/** When no third-party rewarded video is ready: the MAX rewarded video, {@link ads.RewardedVideoManager}. */
public class FallbackRewardedVideo {
    private static final FallbackRewardedVideo INSTANCE = new FallbackRewardedVideo();

    public static FallbackRewardedVideo getInstance() {
        return INSTANCE;
    }

    public boolean hasVideo() {
        return ads.RewardedVideoManager.getInstance().hasRewardedVideo("");
    }

    public void showVideo() {
        ads.RewardedVideoManager.getInstance().showRewardedVideo("");
    }
}
