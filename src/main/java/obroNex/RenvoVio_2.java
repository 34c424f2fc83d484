/*
 * Declares a callback with one method taking a single String argument.
 */
package obroNex;

public interface RenvoVio_2 {
    void draneRix(String placeholder);
}
