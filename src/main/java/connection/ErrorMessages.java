/*
 * Holds two shared message constants, each produced once by StringDecoder at class load.
 */
package connection;

import crypto.StringDecoder;

public class ErrorMessages {

    public static final String RELOGIN_MUST_DELAY = StringDecoder.decode(new byte[]{}, "");

    public static final String CFC_MISMATCHED = StringDecoder.decode(new byte[]{}, "");

}
