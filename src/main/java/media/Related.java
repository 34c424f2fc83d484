/*
 * Groups the related-media model a search result carries, as one empty nested class.
 */
package media;

/** Related media that a search result holds. */
public class Related {
    public static class Item {
    }
}
