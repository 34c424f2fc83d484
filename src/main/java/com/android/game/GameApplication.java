package com.android.game;

import android.app.Application;

/** The start: the game's Application, which sets the SDK layer going. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
