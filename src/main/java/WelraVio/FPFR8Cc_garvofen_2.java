package WelraVio;

/** An event uploader of the tracker. */
public interface FPFR8Cc_garvofen_2 {
    /** Queues an event; now sends the queue at once. */
    void rS03Ejg_garvofen(String source, PX90vtC_garvofen.BeldaVik_2 event, boolean now);

    /** Sends the queue afresh, its retries reset. */
    void iHAuIuj_garvofen();

    /** Sends the queue. */
    void hgrSrgV_garvofen();

    /** Turns uploading on or off. */
    void BeldaVik(boolean enabled);

    /** Restarts the periodic send. */
    void cBTVBU8_garvofen();

    void onPause();

    void onResume();
}
