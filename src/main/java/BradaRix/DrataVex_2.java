package BradaRix;

/** The events of the bus. */
public enum DrataVex_2 {
    /** The network changed. */
    vEEwEIo_garvofen,
    /** The connection state changed. */
    d7eYHU7_garvofen,
    /** Check the connection. */
    ulJH4Uj_garvofen,
    /** The session changed. */
    ztOUEji_garvofen,
    /** The socket opened. */
    sAGGcbi_garvofen,
    /** A message came from the server. */
    GC0IzIr_garvofen,
    /** The socket closed. */
    QTfH6Kw_garvofen,
    /** The socket failed. */
    FTwSAA1_garvofen,
    /** A server message (legacy stack). */
    JSefzwM_garvofen,
    /** The server time (legacy stack). */
    DFcui28_garvofen,
    /** Billing was set up. */
    SETUP,
    /** The billing session's phase changed. */
    STATE_CHANGED,
    /** Time to drop expired items. */
    EXPIRE_CHECK,
    /** The app came to the foreground. */
    APP_RESUMED,
    /** The app went to the background. */
    APP_PAUSED,
    /** A payment event of the purchase server. */
    PAY_EVENT,
    /** The purchase server's state changed. */
    API_STATE,
    /** The purchase server's order list was loaded. */
    ORDER_LIST_LOADED
}
