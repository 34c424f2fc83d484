/*
 * Each constant carries the bus key that EventBus uses. NETWORK_CHANGED shares its key with
 * events.EventKeys.NETWORK_CHANGED, so a post through either one reaches subscribers of both.
 */
package event;

import BradaRix.DrataVex_2;

/** The bus's events under the names the connection and billing code use. */
public enum EventType {
    NETWORK_CHANGED(DrataVex_2.vEEwEIo_garvofen),
    CONNECTION_STATE_CHANGED(DrataVex_2.d7eYHU7_garvofen),
    CHECK_CONNECTION(DrataVex_2.ulJH4Uj_garvofen),
    SESSION_CHANGED(DrataVex_2.ztOUEji_garvofen),
    SOCKET_CLOSED(DrataVex_2.QTfH6Kw_garvofen),
    SOCKET_FAILED(DrataVex_2.FTwSAA1_garvofen),
    SETUP(DrataVex_2.SETUP),
    MESSAGE(DrataVex_2.GC0IzIr_garvofen),
    STATE_CHANGED(DrataVex_2.STATE_CHANGED),
    EXPIRE_CHECK(DrataVex_2.EXPIRE_CHECK);

    final DrataVex_2 key;

    EventType(DrataVex_2 key) {
        this.key = key;
    }
}
