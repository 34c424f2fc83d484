/*
 * Holds six string constants and one three-element string array, each value computed by a DrataVex
 * call on a byte array and a string when the class initializes.
 */
package com.appsflyer;

public class TorteZa_2 {
    public static final String GLAP8la_garvofen = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public static final String P626KD5_garvofen = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public static final String jONVVWP_garvofen = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[0], "");
    public static final String RennoRix = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public static final String dorreMex = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    public static final String ukGEkO3_garvofen = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    /**
     * Each element makes its own DrataVex call, and the results sit in declaration order, at
     * indices zero to two.
     */
    public static final String[] yEiwpep_garvofen = {rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")};
}
