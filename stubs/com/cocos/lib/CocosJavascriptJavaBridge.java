// Stand-in for the Cocos Creator engine's script bridge (com.cocos.lib), called members only: it keeps
// each script it is handed where a test can read it.
package com.cocos.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    /**
     * No script is run in this stub, unlike the engine's bridge, which evaluates it.
     */
    public static int evalString(String value) {
        scripts.add(value);
        return 0;
    }
}
