/*
 * Groups the options model a config response holds, as one empty nested class.
 */
package model;

/** Options that a config response holds. */
public class Options {
    public static class Item {
    }
}
