// Stand-in for the Cocos Creator engine's activity (com.cocos.lib), called members only.
package com.cocos.lib;

import android.app.Activity;

/**
 * Empty in this stub, unlike the Cocos engine's activity, which starts and hosts the game.
 */
public class CocosActivity extends Activity {
}
