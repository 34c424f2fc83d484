/*
 * Plain mutable fields; expireTime stays zero until it is set.
 */
package com.appsflyer;

/** A time-limited item the game holds, and when it expires (epoch milliseconds). */
public class TimedItem {
    public String id;
    public long expireTime;
}
