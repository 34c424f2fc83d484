/*
 * Plain mutable record of one icon ad's settings, filled field by field by IconAdManager.loadAds;
 * url starts as an empty string rather than null.
 */
package com.appsflyer.ad.newbyear.icon;

public class AdData {
    public String id;

    public String title;

    public String desc;

    public String type;

    public String state;

    public String extra;

    public String url = "";

    public String deepLink;

    public String imageUrl;

    public long duration;

    public long startTime;

    public long endTime;

    public int index;
}
