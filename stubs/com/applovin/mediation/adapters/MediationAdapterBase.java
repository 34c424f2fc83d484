// Stand-in for AppLovin MAX's mediation-adapter API: the base of an adapter, made with the SDK.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {
    private final AppLovinSdk sdk;

    protected MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    protected AppLovinSdk getWrappingSdk() {
        return sdk;
    }
}
