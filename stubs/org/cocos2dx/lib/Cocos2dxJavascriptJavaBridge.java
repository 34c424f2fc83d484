// Stand-in for the Cocos2d-x engine's script bridge (org.cocos2dx.lib), called members only: it keeps
// each script it is handed where a test can read it.
package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    public static int evalString(String value) {
        // Real Cocos2d-x evaluates the script natively; this stub only records it and returns 0.
        scripts.add(value);
        return 0;
    }
}
