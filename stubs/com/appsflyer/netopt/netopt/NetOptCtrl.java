// Stand-in for the outside "NetOpt" network-option SDK (com.appsflyer.netopt), called members only:
// a config turns it on, an empty one off, and its listener hears which.
package com.appsflyer.netopt.netopt;

import android.app.Application;
import android.text.TextUtils;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private NetOptListener listener;
    public String config;
    public String uid;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    public void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }

    public void setNetOptConfig(String config, String uid) {
        this.config = config;
        this.uid = uid;
        if (listener != null) {
            listener.onEnable(!TextUtils.isEmpty(config));
        }
    }
}
