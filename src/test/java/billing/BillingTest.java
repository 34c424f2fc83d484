/*
 * Robolectric tests for purchases: the billing client's connection and product queries through the
 * facade, consuming an order over a socket to network.LocalGameServer, and the server-clock expiry
 * of a time-limited item. Answers reach the game through ExportJavaFunction.answers, and each one
 * is matched by its callback id.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.game.GameActivity;

import java.util.concurrent.TimeUnit;

import layaair.game.browser.ExportJavaFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Google Play billing and the purchase server, as the game reaches them through the start. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void billingConnectsWithTheGameActivityButTheStoreRefusesItsHiddenSkuType() {
        Robolectric.buildActivity(GameActivity.class).setup();
        idle();
        // The connection is made during activity setup, with no explicit connect call.
        assertTrue(CalvoLin.obroNex_2.isBillingInitSuccess());
        CalvoLin.obroNex_2.pDm0cn4_garvofen("cb-1");
        // The answer for cb-1 is the last one added, and it carries true as the billing state.
        ExportJavaFunction.Answer answer = ExportJavaFunction.answers.get(ExportJavaFunction.answers.size() - 1);
        assertEquals("cb-1", answer.callbackId);
        assertEquals(true, answer.value);

        // The store is given a product and an owned purchase before the SKU ids are set.
        BillingClient.setSkuDetails("gem_100", BillingClient.SkuType.INAPP, "$0.99", 990000, "USD", "Gems", "100 gems");
        BillingClient.setPurchase("gem_100", BillingClient.SkuType.INAPP);
        // The purchase manager's own call, with the SKUs the server lists.
        BillingHelper.setSkuIds(new String[] {"gem_100"}, new String[0]);
        idle();
        // The query's type is a hidden string (""), which the store refuses: no price, and billing
        // no longer counts as ready.
        assertEquals("", zalvator.BillingManager.getPrice("gem_100"));
        assertFalse(CalvoLin.obroNex_2.isBillingInitSuccess());

        // The paid purchase is not restored either: its query has the same hidden type.
        BillingHelper.refreshProducts();
        idle();
        assertFalse(zalvator.BillingManager.isItemPurchased("gem_100"));
    }

    @Test
    public void consumingAnOrderConfirmsItToTheServerOverTheGameSocket() throws Exception {
        network.LocalGameServer game = new network.LocalGameServer().start();
        try {
            // Connects, waits for the client's first message, then answers with a login reply so
            // the state machine can reach logged-in.
            ZendeRo.ConnectionStateMachine.getInstance().connect();
            game.fromClient.poll(5, TimeUnit.SECONDS);
            game.serverSide.get(5, TimeUnit.SECONDS).send("{\"type\":\"\"}");
            // Polls up to 50 times at 50 ms, about 2.5 s, for the login to take.
            for (int i = 0; i < 50 && !ZendeRo.ConnectionStateMachine.getInstance().isLoggedIn(); i++) {
                Thread.sleep(50);
            }

            CalvoLin.obroNex_2.consumeBillingIapPurchase("order-9");
            // The consume request is the next message the server reads, and it names the order.
            String consume = game.fromClient.poll(5, TimeUnit.SECONDS);
            assertTrue(consume, consume.contains("\"orderId\":\"order-9\""));
        } finally {
            game.server.shutdown();
        }
    }

    @Test
    public void aTimeLimitedItemIsValidUntilItsEndByTheServerClock() {
        response.Schedule schedule = new response.Schedule();
        response.Schedule.Choice item = schedule.new Choice();
        // Server time in milliseconds, while ttlSeconds is an end time in seconds, hence the
        // division by 1000.
        long now = VellaZa.ServerTimeSync.getInstance().getServerTime();
        // A fresh Choice with no end set counts as valid.
        assertTrue(item.isValid());
        // An end 60 s ahead is still valid; the same item with an end 60 s behind is expired.
        item.ttlSeconds = (int) (now / 1000) + 60;
        assertTrue(item.isValid());
        item.ttlSeconds = (int) (now / 1000) - 60;
        assertFalse(item.isValid());
    }
}
