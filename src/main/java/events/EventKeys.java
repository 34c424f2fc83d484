/*
 * Each constant carries its bus key; NETWORK_CHANGED uses the same key as
 * event.EventType.NETWORK_CHANGED.
 */
package events;

import BradaRix.DrataVex_2;

/** The app events the SDK facade posts, on either stack. */
public enum EventKeys {
    APP_RESUMED(DrataVex_2.APP_RESUMED),
    APP_PAUSED(DrataVex_2.APP_PAUSED),
    NETWORK_CHANGED(DrataVex_2.vEEwEIo_garvofen);

    final DrataVex_2 key;

    EventKeys(DrataVex_2 key) {
        this.key = key;
    }
}
