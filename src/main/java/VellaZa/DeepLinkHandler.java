/*
 * Eagerly built singleton: init does nothing, and openDeepLink passes the string, with the
 * activity from URPleZI_garvofen_2.getActivity(), to AppUtils.openUri.
 */
package VellaZa;

import com.appsflyer.URPleZI_garvofen_2;

/** The deep-link handler of the legacy stack: a deep link the server pushes is opened over the game. */
public class DeepLinkHandler {
    private static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

    public static DeepLinkHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void openDeepLink(String deeplink) {
        welveRa.AppUtils.openUri(URPleZI_garvofen_2.getActivity(), deeplink);
    }
}
