// Stand-in for the outside "NetOpt" SDK: told whether it is on.
package com.appsflyer.netopt.netopt.listener;

public interface NetOptListener {
    void onEnable(boolean enable);
}
