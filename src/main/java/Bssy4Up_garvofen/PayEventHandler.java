/*
 * Stores the whole JSON object's string form in the event's result and publishes the event on
 * BradaRix.EventBus under PAY_EVENT, so subscribers read the payload from result.
 */
package Bssy4Up_garvofen;

import org.json.JSONObject;

import payment.PayEvent;

/** The handler of the server's payment push: it goes on the bus as a pay event for the purchase manager. */
public class PayEventHandler {
    private static final PayEventHandler INSTANCE = new PayEventHandler();

    public static PayEventHandler getInstance() {
        return INSTANCE;
    }

    public void handle(PayEvent event, JSONObject json) {
        event.result = json.toString();
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.PAY_EVENT, event);
    }
}
