/*
 * Fixed switches read by the SDK start-up. Each method returns a constant, so every branch these
 * switches guard is already settled in this code. With these values, SdkInitializer takes the new
 * socket path and skips NetOpt.
 */
package com.appsflyer;

/**
 * The SDK layer's feature switches. The socket stack that runs is the new one (BradaRix/ZendeRo) and
 * the third-party ad networks are on; the NetOpt module and the ironSource init are off, with no app key.
 */
public class CalmeLia_2 {
    /** Whether the third-party ad networks run. */
    public static boolean RenvoVio() {
        return true;
    }

    /** Whether the NetOpt module and the SDK report config are on. */
    public static boolean swwbfnK_garvofen() {
        return false;
    }

    /** Whether the new socket stack runs (else the legacy one). */
    public static boolean PelreLor() {
        return true;
    }

    /** Whether ironSource is initialised. */
    public static boolean CalmeLia() {
        return false;
    }

    /** The ironSource app key, also the socket URL's suffix. */
    public static String uWC5LPq_garvofen() {
        // Always returns an empty string.
        return "";
    }
}
