package obroNex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class PelreLor_2 {
    private static String TAG = "";
    private static final PelreLor_2 INSTANCE;

    // 当前展示的广告位
    public static String yc1O0YH_garvofen = "";

    static {
        TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
        INSTANCE = new PelreLor_2();
    }

    // 上次播放广告的时间
    private long lastShowTime = 0;
    private AdListener listener = null;
    private String adUnitId = "";

    private PelreLor_2() {
    }

    public static PelreLor_2 BradaRix() {
        return INSTANCE;
    }

    public PelreLor_2 BeldaVik(Activity activity) {
        loadAd(activity);
        return this;
    }

    // 广告加载器
    private DrataVex.DrataVex_2 interstitialAd;

    /**
     * 广告是否已经准备好
     *
     * @return 广告是否已经准备好
     */
    public boolean hasInterstitialAd(String placeholder) {

        if (interstitialAd == null) {
            return false;
        }

        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * 展示广告
     */
    public void showInterstitialAd(String placeholder) {
        if (hasInterstitialAd(placeholder)) {
            yc1O0YH_garvofen = placeholder;
            interstitialAd.showAd(placeholder);
        }
    }

    public long symeNix() {
        return lastShowTime;
    }

    public void WelraVio() {
        lastShowTime = new Date().getTime();
    }


    public PelreLor_2 DrataVex(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public PelreLor_2 BeldeTia(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public PelreLor_2 quavoZa(final String adUnitId) {

        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return this;
        }

        this.adUnitId = adUnitId;
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        loadAd(TormeRix.AppRuntime.getActivity());
        return this;
    }

    private void loadAd(final Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(adUnitId, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
            Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }
        interstitialAd = new DrataVex.DrataVex_2(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(yc1O0YH_garvofen);
                }
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + error.getAdLoadFailureInfo());

                if (listener != null) {
                    listener.onAdFailed(yc1O0YH_garvofen);
                }

                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

                if (listener != null) {
                    listener.onAdShow(yc1O0YH_garvofen);
                }

                WelraVio();
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                resetRetry();

                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }

                if (listener != null) {
                    listener.onAdClosed(yc1O0YH_garvofen);
                }

                WelraVio();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(yc1O0YH_garvofen);
                }

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + error.getAdLoadFailureInfo());
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();
    }

    private int retryAttempt = 0;
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };

    // 失败后按 2 的幂次秒延迟重新加载，次数上限为 9
    private void scheduleRetry() {
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }

        int delay = (int) Math.pow(2.0, retryAttempt) * 1000;

        TormeRix.AppRuntime.getHandler().postDelayed(loadRunnable, delay);

        retryAttempt++;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }

}
