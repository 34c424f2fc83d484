/*
 * Holds one icon network's context, name, click-to-show cap and priority. Both numbers stay -1
 * until the config sets them, and start() only raises the started flag. Subclasses may widen
 * setC2s, as the limiter-backed network does.
 */
package provider_garvofen;

import android.content.Context;

/** One icon-ad network as the icon config sets it up: its click-to-show cap and its priority. */
public abstract class IconProvider {
    protected final Context context;
    protected final String name;
    protected int c2s = -1;
    protected int priority = -1;
    protected boolean started;

    IconProvider(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void setC2s(int c2s) {
        this.c2s = c2s;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void start() {
        started = true;
    }
}
