// Stand-in for Google Play services' exception (com.google.android.gms.common), called members only.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    /**
     * Message only in this stub; the Play services class also carries a status code and a repair
     * intent.
     */
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
