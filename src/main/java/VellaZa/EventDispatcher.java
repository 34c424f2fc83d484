/*
 * Routes payload strings from one event-bus event either to a payment handler or to a deep-link
 * handler. init subscribes the shared instance to that single event id. onEvent casts the
 * argument, reads its type string and picks a route from it. dispatchJson parses the payload
 * twice, as a PayEvent and as a JSONObject, before handing both on, while forwardToDelegate passes
 * the raw string through unchanged.
 */
package VellaZa;

import com.appsflyer.SdkInitializer;

import payment.PayEvent;

import org.json.JSONObject;

public class EventDispatcher implements BradaRix.Listener {
    private static EventDispatcher sInstance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static EventDispatcher getInstance() {
        if (sInstance == null) {
            sInstance = new EventDispatcher();
        }
        return sInstance;
    }

    /**
     * onEvent receives nothing until this subscription is made.
     */
    public void init() {
        BradaRix.EventBus.getInstance()
                .subscribe(this, BradaRix.DrataVex_2.JSefzwM_garvofen);
    }

    @Override
    public void onEvent(BradaRix.DrataVex_2 eventId, Object eventArgsObj) {
        // Any exception thrown during routing, including a failed cast of the argument, is printed
        // and swallowed.
        try {
            switch (eventId) {
                case JSefzwM_garvofen: {
                    WvtO7K9_garvofen.DrataVex_2 events = (WvtO7K9_garvofen.DrataVex_2) eventArgsObj;
                    String type = events.HiDKnpH_garvofen;
                    int hashCode = type.hashCode();
                    // Dispatch on the event type: hash is checked first, then the exact string.
                    if (hashCode == 1669335778
                            && type.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                        dispatchJson(events.UkTDCQG_garvofen);
                    } else if (hashCode == -1460473257
                            && type.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                        forwardToDelegate(events.UkTDCQG_garvofen);
                    }
                    // A type that matches neither branch is ignored.
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchJson(String jsonApay) {
        try {
            // Malformed JSON makes either Gson or the JSONObject constructor throw, so the handler
            // is not called for that payload.
            PayEvent apayBean = SdkInitializer.getGson().fromJson(jsonApay, PayEvent.class);
            Bssy4Up_garvofen.PayEventHandler.getInstance().handle(apayBean, new JSONObject(jsonApay));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forwardToDelegate(String jsonDeeplink) {
        DeepLinkHandler.getInstance().openDeepLink(jsonDeeplink);
    }
}
