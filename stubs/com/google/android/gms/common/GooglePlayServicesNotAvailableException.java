// Stand-in for Google Play services' exception (com.google.android.gms.common), called members only.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    /**
     * The code only goes into the message in this stub; the Play services class keeps it in its
     * errorCode field.
     */
    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services not available: " + errorCode);
    }
}
