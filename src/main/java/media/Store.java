/*
 * Groups the cache and source models held by config and search responses, as empty nested classes.
 */
package media;

/** Media store models that the config and search responses hold. */
public class Store {
    public static class Cache {
    }

    public static class Source {
    }
}
