/*
 * Sends analytics events through a SequenceUploader that the constructor creates and initialises,
 * so it is ready before the first send. send queues each event whatever the value of now, and no
 * other Tracker call reaches the uploader.
 */
package analytics;

import WelraVio.SequenceUploader;

/** The lighter uploader ({@link SequenceUploader}), which sends each event as it comes. */
class LegacyTracker implements Tracker {
    private final SequenceUploader uploader = new SequenceUploader();

    LegacyTracker() {
        uploader.init();
    }

    @Override
    public void send(String source, PX90vtC_garvofen.BeldaVik_2 event, boolean now) {
        uploader.enqueue(source, event);
    }

    @Override
    public void flushQueue() {
    }

    @Override
    public void dispatch() {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
