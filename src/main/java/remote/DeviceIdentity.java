/*
 * A singleton that reads two strings from the app's preferences through AppUtils.getByKey, using
 * the context from URPleZI_garvofen_2. Each call returns an empty string when the key is absent,
 * the context is null or the stored value cannot be decrypted.
 */
package remote;

import com.appsflyer.StorageKeys;
import com.appsflyer.URPleZI_garvofen_2;

/** The client info kept from the server: the country of the player's IP and the advertising id. */
public class DeviceIdentity {
    private static final DeviceIdentity INSTANCE = new DeviceIdentity();

    public static DeviceIdentity getInstance() {
        return INSTANCE;
    }

    public String getRemoteString() {
        return welveRa.AppUtils.getByKey(URPleZI_garvofen_2.getContext(), StorageKeys.IP_COUNTRY, "");
    }

    public String getAdvertisingId() {
        return welveRa.AppUtils.getByKey(URPleZI_garvofen_2.getContext(), StorageKeys.IDFA, "");
    }
}
