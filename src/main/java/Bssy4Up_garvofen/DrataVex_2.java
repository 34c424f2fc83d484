package Bssy4Up_garvofen;

import org.json.JSONObject;

import payment.PayEvent;

/** The handler of the server's payment push: it goes on the bus as a pay event for the purchase manager. */
public class DrataVex_2 {
    private static final DrataVex_2 INSTANCE = new DrataVex_2();

    public static DrataVex_2 ks7iikN_garvofen() {
        return INSTANCE;
    }

    public void DrataVex(PayEvent event, JSONObject json) {
        event.result = json.toString();
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.PAY_EVENT, event);
    }
}
