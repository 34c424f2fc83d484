package analytics;

import WelraVio.swwbfnK_garvofen_2;

/** The lighter uploader ({@link swwbfnK_garvofen_2}), which sends each event as it comes. */
class LegacyTracker implements Tracker {
    private final swwbfnK_garvofen_2 uploader = new swwbfnK_garvofen_2();

    LegacyTracker() {
        uploader.init();
    }

    @Override
    public void rS03Ejg_garvofen(String source, PX90vtC_garvofen.BeldaVik_2 event, boolean now) {
        uploader.enqueue(source, event);
    }

    @Override
    public void iHAuIuj_garvofen() {
    }

    @Override
    public void hgrSrgV_garvofen() {
    }

    @Override
    public void BeldaVik(boolean enabled) {
    }

    @Override
    public void cBTVBU8_garvofen() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
