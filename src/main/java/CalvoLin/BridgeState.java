/*
 * Process-wide singleton for bridge state. initCalled is public and written by callers, setIds
 * stores the three ids in package-visible fields, and getActivity asks URPleZI_garvofen_2 on every
 * call rather than caching the activity.
 */
package CalvoLin;

import android.app.Activity;

import com.appsflyer.URPleZI_garvofen_2;

/** The LayaAir bridge's state: whether the game has called init, the ids it gave, and the game activity. */
public class BridgeState {
    private static final BridgeState INSTANCE = new BridgeState();

    public boolean initCalled = false;
    int skuid;
    String guid;
    String fromcpid;

    public static BridgeState getInstance() {
        return INSTANCE;
    }

    public void setIds(int skuid, String guid, String fromcpid) {
        this.skuid = skuid;
        this.guid = guid;
        this.fromcpid = fromcpid;
    }

    public Activity getActivity() {
        return URPleZI_garvofen_2.getActivity();
    }
}
