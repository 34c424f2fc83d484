// Stand-in for the OAID device-id helper (com.torbebex.common.oaid.helpers), called members only. The
// OAID comes from a phone maker's id service; this device has none, so there is no OAID.
package com.torbebex.common.oaid.helpers;

import android.content.Context;

public class DevicesIDsHelper {
    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }

    public DevicesIDsHelper(AppIdsUpdater updater) {
    }

    public String getOAID(Context context) {
        return null;
    }
}
