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
    DFcui28_garvofen
}
