package com.appsflyer;

/** A time-limited item the game holds, and when it expires (epoch milliseconds). */
public class uWC5LPq_garvofen_2 {
    public String id;
    public long expireTime;
}
