// Stand-in for AppLovin MAX's mediation-adapter API: what every adapter is.
package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public interface MaxAdapter {
    /**
     * Only two statuses in this stub; AppLovin MAX's enum also has others, such as INITIALIZING.
     */
    enum InitializationStatus {
        INITIALIZED_SUCCESS, INITIALIZED_FAILURE
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }

    void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener);

    String getAdapterVersion();

    String getSdkVersion();

    void onDestroy();
}
