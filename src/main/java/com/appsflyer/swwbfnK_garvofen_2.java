package com.appsflyer;

/** An order the game is to deliver: the item and its order id. */
public class swwbfnK_garvofen_2 {
    public String id;
    public String orderId;
}
