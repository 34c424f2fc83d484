package com.android.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.appsflyer.URPleZI_garvofen_2;

import meldelio.LaunchMaskManager;

/** The start: the game's host activity, the one launcher activity. */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        URPleZI_garvofen_2.setActivity(this);
        LaunchMaskManager.getInstance().addMask(this, (ViewGroup) findViewById(android.R.id.content));
    }
}
