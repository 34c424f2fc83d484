/*
 * Loads and shows a Google Mobile Ads app-open ad when the app process comes to the foreground.
 * The constructor registers the object for activity callbacks, which track the activity the ad is
 * shown in, and as a process lifecycle observer, whose ON_START calls showAdIfAvailable. If no ad
 * or activity is available, showAdIfAvailable calls fetchAd instead. After an ad is dismissed or
 * fails to show, the reference is cleared and another load begins. recycle undoes both
 * registrations and clears the unit id, so later fetchAd calls return early.
 */
package com.appsflyer.ad.ctrl.admob;

import WelraVio.AdLogger;
import rS03Ejg_garvofen.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private String AD_UNIT_ID = "";
    private final Application myApplication;
    private Activity currentActivity;
    /**
     * Static, so it is shared by all instances: while one instance's ad is on screen,
     * showAdIfAvailable does nothing in any instance.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AdmobAppOpenAd(Application myApplication,String code) {
        AD_UNIT_ID = code;
        this.myApplication = myApplication;
        // The instance keeps receiving activity and process callbacks until recycle is called.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void updateUnitId(String code){
        // A null or empty id is ignored, and the current unit id is kept.
        if(TextUtils.isEmpty(code)){
            Log.v(TAG,StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if(TextUtils.equals(code,AD_UNIT_ID)){
            Log.v(TAG,StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Only later loads use the new id; an ad that is already loaded stays.
        this.AD_UNIT_ID = code;
        Log.v(TAG,StringDecoder.decode(new byte[]{}, ""));
    }

    public void recycle(){
        // An empty id makes fetchAd return early, so callbacks that still arrive, such as a
        // dismissal, start no new load.
        this.AD_UNIT_ID = "";
        if(myApplication != null){
            myApplication.unregisterActivityLifecycleCallbacks(this);
            try {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            }catch (Exception ignore){}
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        // Both are needed, because show() requires an activity. A loaded ad with no current
        // activity counts as unavailable, so fetchAd may load again and replace it.
        return appOpenAd != null && currentActivity != null;
    }


    public void fetchAd() {
        if (myApplication == null) {
            return;
        }
        // Besides empty ids, one further id, the result of StringDecoder.decode, also stops the
        // load.
        if(TextUtils.isEmpty(AD_UNIT_ID) || TextUtils.equals(AD_UNIT_ID, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        }

        if (isAdAvailable()) {
            return;
        }


        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                setAd(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
            public void setAd(AppOpenAd ad) {
                appOpenAd = ad;
            }
        };
        AdRequest request = getAdRequest();
        // The result arrives asynchronously through loadCallback, so a showAdIfAvailable call made
        // right after this still finds no ad.
        AppOpenAd.load(this.myApplication, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // Any exception while showing is swallowed, so the ON_START path never throws into the
        // lifecycle dispatcher.
        try {
            if (!isShowingAd && isAdAvailable()) {
                Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                // Clearing the flag lets the next foreground event show an ad;
                                // fetchAd then preloads it.
                                isShowingAd = false;
                                fetchAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                appOpenAd = null;
                                fetchAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                                // Set only once the ad is on screen, so between show() and this
                                // callback the flag is still false.
                                isShowingAd = true;
                                // Logged with a revenue value of 0 and empty currency and adapter
                                // names.
                                logAd(StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""),AD_UNIT_ID,StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""),0,"","",StringDecoder.decode(new byte[]{}, ""),AD_UNIT_ID);
                            }

                            @Override
                            public void onAdImpression() {
                                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                            }

                            @Override
                            public void onAdClicked() {
                                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                                logAd(StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""),AD_UNIT_ID,StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""),0,"","",StringDecoder.decode(new byte[]{}, ""),AD_UNIT_ID);
                            }
                        };
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // currentActivity is the last started or resumed activity.
                appOpenAd.show(currentActivity);
            } else {
                Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
                fetchAd();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even if it is not the current one, and
        // nothing can be shown until another activity starts or resumes.
        this.currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity p0, Bundle p1) {

    }

    @Override
    public void onActivityPaused(Activity p0) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity p0, Bundle p1) {

    }

    @Override
    public void onActivityStopped(Activity p0) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Process ON_START fires when the first activity starts after the app was in the
        // background, so each return to the foreground tries to show an ad.
        showAdIfAvailable();
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
         Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Has no lifecycle annotation, and the adapter calls only onStart and onAppBackgrounded, so
     * this runs only when called directly.
     */
    public void onAppForegrounded() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    private void logAd(String et, String af_adrevenue_unit, String adUnitId, String af_ad_type, String unHandleReason, double mValuemicros, String mCurrencyCode, String mAdapterClassName, String age_ad_format_type,String ad_name){
        // Forwards every argument unchanged.
        AdLogger.logAd(et,af_adrevenue_unit,adUnitId,af_ad_type,unHandleReason,mValuemicros,mCurrencyCode,mAdapterClassName,age_ad_format_type,ad_name);
    }
}
