/*
 * Holds one string constant, computed by DrataVex at class initialization.
 */
package com.appsflyer;

public class RenvoVio_2 {
    public static final String RenvoVio = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
}
