// Stand-in for the AdFly SDK (com.adfly.sdk): told when the SDK has started.
package com.adfly.sdk.core;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
