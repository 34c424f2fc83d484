package com.android.game;

import android.app.Application;

import com.appsflyer.URPleZI_garvofen_2;

/** The start: the game's Application, which sets the SDK layer going. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // init(this) reads and writes its launch records under one hidden preference key and stops on
        // the type it finds there, so the holder is started by setApplication.
        URPleZI_garvofen_2.setApplication(this);
        MelroVan.ConfigManager.getInstance().init();
        BradaRix.rS03Ejg_garvofen_2.oC3G5wb_garvofen().init();
        VellaZa.ServerTimeSync.getInstance().init();
    }
}
