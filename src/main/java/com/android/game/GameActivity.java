/*
 * Sets up the game's activity. It registers the activity with the context holder and with the
 * platform and permission helpers, connects the script bridge to the ad router and the ad hub,
 * then builds the banner and the launch mask over the content view. Permission results and the
 * back key go to the platform helpers.
 */
package com.android.game;

import android.os.Bundle;
import android.view.ViewGroup;

import com.appsflyer.URPleZI_garvofen_2;
import com.torbebex.common.PermissionMgr;
import com.torbebex.common.PlatformMgr;

import bridge.Cocos2dxJsbCallback;
import garrezo.AdCallbackRouter;
import meldelio.LaunchMaskManager;
import obroNex.AdsManager;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The start: the game's host activity, the one launcher activity, on the engine's activity. The launch
 * mask stays until the game's script calls a bridge's init.
 */
public class GameActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        URPleZI_garvofen_2.setActivity(this);
        PlatformMgr.setActivity(this);
        PermissionMgr.setActivity(this);
        Cocos2dxJsbCallback script = new Cocos2dxJsbCallback();
        AdCallbackRouter.getInstance().setDelegate(script.toAdCallback());
        // The ad hub's rewarded, interstitial and banner slots: the facade's setters go by these names.
        AdsManager.getInstance().setListener(script.toRewardedListener());
        AdsManager.getInstance().removeListener(script.toInterstitialListener());
        AdsManager.getInstance().addListener(script.toBannerListener());
        // The root view of the activity's layout; both the banner and the mask attach to it.
        ViewGroup content = findViewById(android.R.id.content);
        AdsManager.getInstance().initBanner(this, content);
        LaunchMaskManager.getInstance().addMask(this, content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for the helper's own request code are passed on to it.
        if (requestCode == PermissionMgr.getRequestCode()) {
            PermissionMgr.afterRequestPermission();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the activity on its own; the platform
        // helper decides what happens.
        PlatformMgr.onAndroidKeyDown();
    }
}
