/*
 * Groups the settings model a config response holds, as one empty nested class.
 */
package model;

/** Settings that a config response holds. */
public class Settings {
    public static class Detail {
    }
}
