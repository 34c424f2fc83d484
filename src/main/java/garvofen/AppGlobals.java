/*
 * A package-visible static field that stays null until code in this package sets it.
 */
package garvofen;

/** The key a purchase is reported under. */
class AppGlobals {
    static String purchaseKey;
}
