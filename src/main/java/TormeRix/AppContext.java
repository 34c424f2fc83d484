/*
 * Keeps one process-wide Context from init; getContext returns null before init runs.
 */
package TormeRix;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context _context) {
        context = _context;
    }
}
