/*
 * Runs the client's path against LocalGameServer: the activity is set up, the login callback gets
 * user id 42, queued main-looper work runs, and the connection opens. The first client frame must
 * carry that uid. Two server frames then carry a time and a pay config, which must reach SdkFacade
 * and PurchaseManager.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.GameActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game server's messages on the new stack, after the game's login. */
@RunWith(RobolectricTestRunner.class)
public class ServerMessagesTest {
    @Test
    public void socketLogsInAsTheGamesUserAndTheServersTimeAndConfigReachTheirHandlers() throws Exception {
        LocalGameServer game = new LocalGameServer().start();
        try {
            Robolectric.buildActivity(GameActivity.class).setup();
            CalvoLin.obroNex_2.onLoginSuccess("42", "https://game.test/");
            // Runs work queued on the main looper during setup and login before connecting.
            shadowOf(Looper.getMainLooper()).idle();
            ZendeRo.ConnectionStateMachine.getInstance().connect();
            // poll gives null after five seconds with no frame, and the contains call then fails
            // the test.
            String login = game.fromClient.poll(5, TimeUnit.SECONDS);
            assertTrue(login, login.contains("\"uid\":\"42\""));

            // Each message's type and the server time's key are hidden (""), as this build speaks.
            WebSocket server = game.serverSide.get(5, TimeUnit.SECONDS);
            server.send("{\"type\":\"\",\"\":1500000000000}");
            server.send("{\"type\":\"\",\"payConfig\":{\"countryControl\":{\"googlePayItems\":[{\"url\":\"gem_100\"}]}}}");
            purchase.PurchaseManager purchases = purchase.PurchaseManager.getInstance();
            // At most 50 checks 50 ms apart, about 2.5 s, ending once countryControl is set.
            for (int i = 0; i < 50 && purchases.countryControl == null; i++) {
                Thread.sleep(50);
            }
            // The 5000 ms delta accepts 1499999995000 to 1500000005000.
            assertEquals(1500000000000L, sdk.SdkFacade.getInstance().getTimestamp(), 5000);
            assertEquals("gem_100", purchases.countryControl.googlePayItems.get(0).url);
        } finally {
            game.server.shutdown();
        }
    }
}
