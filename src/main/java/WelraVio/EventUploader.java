/*
 * Contract for queuing tracker events and controlling their upload: send can push at once,
 * setEnabled gates uploading, and onLogin, onPause and onResume tie the sending to the app's
 * lifecycle.
 */
package WelraVio;

/** An event uploader of the tracker. */
public interface EventUploader {
    /** Queues an event; now sends the queue at once. */
    void send(String source, PX90vtC_garvofen.BeldaVik_2 event, boolean now);

    /** Sends the queue afresh, its retries reset. */
    void flushQueue();

    /** Sends the queue. */
    void dispatch();

    /** Turns uploading on or off. */
    void setEnabled(boolean enabled);

    /** Restarts the periodic send. */
    void onLogin();

    void onPause();

    void onResume();
}
