/*
 * Holds string constants that are each computed once, when the class is initialized, by passing an
 * empty byte array and an empty key to StringDecoder.decode. By their names they are grouped as ad
 * event labels, action kinds and sources.
 */
package com.appsflyer.ad.newbyear.icon;

import decoder.StringDecoder;

public class Events {

    public static final String IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    public static final String CLICK = StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED = StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED_CLICK = StringDecoder.decode(new byte[]{}, "");

    public static final String EMPTY = StringDecoder.decode(new byte[]{}, "");
    public static final String STORE = StringDecoder.decode(new byte[]{}, "");
    public static final String URL = StringDecoder.decode(new byte[]{}, "");

    public static final String BOX = StringDecoder.decode(new byte[]{}, "");
    public static final String APPLUCK = StringDecoder.decode(new byte[]{}, "");
}
