/*
 * Plain mutable fields filled in by the caller; nothing here checks or formats them.
 */
package com.appsflyer;

/** A product or subscription as the game gets it: its id, price, description or currency, and type. */
public class ProductInfo {
    public String id;
    /** The price. */
    public String VaxhUbA_garvofen;
    public String BradaRix;
    public String type;
}
