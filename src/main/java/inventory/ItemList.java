/*
 * A JSON-mapped list of named items, each with a numeric expiry time.
 */
package inventory;

import java.util.List;

/** The user's time-limited items, as the server pushes them. */
public class ItemList {
    public List<Item> items;

    public static class Item {
        public String name;
        public long expireTime;
    }
}
