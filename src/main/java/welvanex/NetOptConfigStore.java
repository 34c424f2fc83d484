/*
 * A singleton that holds the section as an untyped Object. No method of this class sets it, so
 * getConfig returns null until the field is assigned.
 */
package welvanex;

/** The NetOpt section of the remote config. */
public class NetOptConfigStore {
    private static final NetOptConfigStore INSTANCE = new NetOptConfigStore();
    private Object config;

    public static NetOptConfigStore getInstance() {
        return INSTANCE;
    }

    public Object getConfig() {
        return config;
    }
}
