/*
 * Keeps the name and flag given at start in package-visible static fields; obroNex overwrites both
 * on each call, so the last call wins.
 */
package com.appsflyer.gson;

/**
 * What the central initialiser hands on at start (com.appsflyer.SdkInitializer): the app's name from
 * MelroVan.ConfigManager and a flag. The shared Gson itself is com.google.gson.Gson.
 */
public class RenvoVio_2 {
    static String name;
    static boolean flag;

    public static void obroNex(String name, boolean flag) {
        RenvoVio_2.name = name;
        RenvoVio_2.flag = flag;
    }
}
