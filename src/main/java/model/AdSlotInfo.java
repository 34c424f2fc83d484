/*
 * Plain data holder for an ad slot: an id, a title and an extra string.
 */
package model;

/** An ad slot as the game gets it. */
public class AdSlotInfo {
    public static class Item {
        public int id;
        public String title;
        public String extra;
    }
}
