/*
 * Sends process lifecycle events to AdmobAppOpenAd by direct calls, without reflection. ON_START
 * goes to onStart and ON_STOP goes to onAppBackgrounded; other events are ignored.
 */
package com.appsflyer.ad.ctrl.admob;

import rS03Ejg_garvofen.StringDecoder;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdmobAppOpenAd_LifecycleAdapter implements GeneratedAdapter {

    final AdmobAppOpenAd mReceiver;

    AdmobAppOpenAd_LifecycleAdapter(AdmobAppOpenAd receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, approveCall decides whether the method may run, which
            // prevents a duplicate call for the same event. Without a logger, the call always
            // happens.
            if (!hasLogger || logger.approveCall(StringDecoder.decode(new byte[]{}, ""), 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall(StringDecoder.decode(new byte[]{}, ""), 1)) {
                mReceiver.onAppBackgrounded();
            }
            return;
        }
    }
}
