/*
 * Holds three fixed error message strings as public string constants.
 */
package ZendeRo;

public class ErrorMessages {

    public static final String RELOGIN_MUST_DELAY = "RELOGIN MUST DELAY";

    public static final String MUST_UPDATE = "MUST UPDATE";

    public static final String CFC_MISMATCHED = "CFC_MISMATCHED";
}
