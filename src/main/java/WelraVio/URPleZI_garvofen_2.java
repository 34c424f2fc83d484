/*
 * Static readers that fetch the user and the app key from other holders on each call. The uid
 * comes from the identity manager, the numeric id from a stored key (0 when absent), and the key
 * from ClientConfig.
 */
package WelraVio;

import devicereport.ClientConfig;
import devicereport.ConfigKeys;

/** The logged-in user and the app, as the tracker and the socket read them. */
public class URPleZI_garvofen_2 {
    public static String getUid() {
        return PriroVik.IdentityManager.getInstance().getUid();
    }

    /** The user's numeric id, kept at login. */
    public static long CcWfK36_garvofen() {
        return welveRa.AppUtils.getByKey(BeldaVik_2.getContext(), ConfigKeys.mm2KeyUidLong, 0L);
    }

    /** The tracker's app key. */
    public static String HXPISVm_garvofen() {
        return ClientConfig.getStoredValue();
    }
}
