/*
 * Two mutable strings with no checks; either may be null until it is set.
 */
package com.appsflyer;

/** An order the game is to deliver: the item and its order id. */
public class OrderInfo {
    public String id;
    public String orderId;
}
