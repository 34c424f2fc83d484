// Stand-in for the Roulax (RX) ad SDK (com.alrebex): impression and click trackers; it keeps the urls.
package com.alrebex.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UrlTracker {
    public static final List<String> tracked = new CopyOnWriteArrayList<>();

    public static void track(String url) {
        tracked.add(url);
    }
}
