package analytics;

/** The tracker's uploader under the names the facade uses: {@link WelraVio.FPFR8Cc_garvofen_2}. */
interface Tracker extends WelraVio.FPFR8Cc_garvofen_2 {
    default void send(String source, Events.Event event, boolean now) {
        rS03Ejg_garvofen(source, event, now);
    }

    default void flushQueue() {
        iHAuIuj_garvofen();
    }

    default void dispatch() {
        hgrSrgV_garvofen();
    }

    default void onLogin() {
        cBTVBU8_garvofen();
    }

    default void setEnabled(boolean enabled) {
        BeldaVik(enabled);
    }
}
