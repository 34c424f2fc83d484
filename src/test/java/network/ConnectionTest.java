package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ZendeRo.rS03Ejg_garvofen_2;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game connection of the new stack, against a WebSocket server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void connectionOpensTheConfiguredHostLogsInAndPutsPushesOnTheBus() throws Exception {
        final BlockingQueue<String> fromClient = new LinkedBlockingQueue<>();
        final CompletableFuture<WebSocket> serverSide = new CompletableFuture<>();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                serverSide.complete(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                fromClient.add(text);
            }
        }));
        server.start();
        // The configured hosts are hidden (""): the first is set to this machine's server.
        com.appsflyer.TorteZa_2.yEiwpep_garvofen[0] = server.url("/").toString().replace("http", "ws");
        // The login reads its stored token under the hidden key, which must hold text.
        welveRa.obroNex_2.putAndCommitKey(RuntimeEnvironment.getApplication(), "", "");
        final BlockingQueue<Object> pushes = new LinkedBlockingQueue<>();
        BradaRix.rS03Ejg_garvofen_2.oC3G5wb_garvofen().rS03Ejg_garvofen(
                (BradaRix.obroNex_2) (event, msg) -> pushes.add(msg), BradaRix.DrataVex_2.GC0IzIr_garvofen);

        rS03Ejg_garvofen_2 machine = rS03Ejg_garvofen_2.ExSrwiL_garvofen();
        machine.connect();
        assertNotNull(fromClient.poll(5, TimeUnit.SECONDS));
        assertEquals(rS03Ejg_garvofen_2.rS03Ejg_garvofen_3.M5snsAY_garvofen, machine.LucnsW7_garvofen());

        serverSide.get(5, TimeUnit.SECONDS).send("{\"\":\"welcome\"}");
        sOEI9XA_garvofen.obroNex_2 push = (sOEI9XA_garvofen.obroNex_2) pushes.poll(5, TimeUnit.SECONDS);
        assertEquals("{\"\":\"welcome\"}", push.UkTDCQG_garvofen);
        assertTrue(machine.DK6vLzW_garvofen());

        server.shutdown();
        for (int i = 0; i < 50 && !machine.XonXMOW_garvofen(); i++) {
            Thread.sleep(100);
        }
        assertTrue(machine.XonXMOW_garvofen());
    }

    private static int retryDelaySeconds() throws Exception {
        Field delay = ZendeRo.ReconnectManager.class.getDeclaredField("retryDelaySeconds");
        delay.setAccessible(true);
        return delay.getInt(ZendeRo.ReconnectManager.getInstance());
    }

    private static void publishState(rS03Ejg_garvofen_2.rS03Ejg_garvofen_3 state) {
        BradaRix.rS03Ejg_garvofen_2.oC3G5wb_garvofen().rS03Ejg_garvofen(BradaRix.DrataVex_2.d7eYHU7_garvofen, state);
    }

    @Test
    public void lostConnectionRetriesWithADelayThatDoublesUpToAMinute() throws Exception {
        publishState(rS03Ejg_garvofen_2.rS03Ejg_garvofen_3.m6s8bM2_garvofen);
        for (int seconds : new int[] {1, 2, 4, 8, 16, 32, 60, 60}) {
            publishState(rS03Ejg_garvofen_2.rS03Ejg_garvofen_3.SNQw0rM_garvofen);
            assertEquals(seconds, retryDelaySeconds());
        }
        // Once connected the delay starts again from one second.
        publishState(rS03Ejg_garvofen_2.rS03Ejg_garvofen_3.m6s8bM2_garvofen);
        publishState(rS03Ejg_garvofen_2.rS03Ejg_garvofen_3.SNQw0rM_garvofen);
        assertEquals(1, retryDelaySeconds());
    }
}
