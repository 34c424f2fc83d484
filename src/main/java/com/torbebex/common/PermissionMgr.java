/*
 * Forwards Android runtime permission requests from the Cocos2d-x script layer and reports back to
 * the script when no system prompt is needed. setActivity must run before requestPermission, which
 * moves to the UI thread. Below API 23, or when the permission is already granted, the script is
 * notified at once. Otherwise the system is asked using the request code that getRequestCode
 * exposes.
 */
package com.torbebex.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PermissionMgr {
    static private Activity _activity = null;
    /**
     * The system returns this code with the permission result, so a result handler can tell this
     * request apart from others.
     */
    static private int _requestCode = 1024;


    static public void setActivity(Activity activity) {
        _activity = activity;
    }

    static public int getRequestCode() {
        return _requestCode;
    }

    static public void requestPermission(final String permission) {

        // _activity is dereferenced here, so setActivity must have been called first.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestPermissionOnUI(permission);
            }
        });
    }

    static private void requestPermissionOnUI(final String permission) {
        try {
            if (Build.VERSION.SDK_INT < 23) {
                afterRequestPermission();
            } else {
                if (ContextCompat.checkSelfPermission(_activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    afterRequestPermission();
                } else {
                    // This path does not notify the script; afterRequestPermission is public so a
                    // result handler can call it.
                    ActivityCompat.requestPermissions(_activity, new String[]{permission}, _requestCode);
                }
            }
        } catch (Exception e) {

        }
    }

    public static void afterRequestPermission() {
        // The script learns the request is done, as PlatformMgr.onAndroidKeyDown tells it of the key.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.torbebex.ChannelManager.afterRequestPermission( );");
            }
        });
    }

    public static boolean isValid() {
        return true;
    }
}
