/*
 * Checks the game connection stack: ConnectionStateMachine against a local WebSocket server, and
 * ZendeRo.ReconnectManager's retry delay. The first test connects and waits for the client's first
 * message. It then sends a server message and expects it republished on the BradaRix bus, with the
 * machine logged in, and finally shuts the server down to see the machine disconnect. The second
 * test drives ReconnectManager only through published state changes and reads its private delay
 * field by reflection.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ZendeRo.ConnectionStateMachine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game connection of the new stack, against a WebSocket server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Only the first test starts a server, so this stays null in the second test.
     */
    private LocalGameServer game;

    @After
    public void stop() throws Exception {
        // Skipping null lets the retry test run without a server.
        if (game != null) {
            game.server.shutdown();
        }
    }

    @Test
    public void connectionOpensTheConfiguredHostLogsInAndPutsPushesOnTheBus() throws Exception {
        game = new LocalGameServer().start();
        final BlockingQueue<Object> pushes = new LinkedBlockingQueue<>();
        // Messages that arrive under this key are the server pushes the machine puts on the bus.
        BradaRix.EventBus.getInstance().subscribe(
                (event, msg) -> pushes.add(msg), BradaRix.DrataVex_2.GC0IzIr_garvofen);

        ConnectionStateMachine machine = ConnectionStateMachine.getInstance();
        machine.connect();
        // The client sends something right after opening; waiting for it shows the connection
        // reached the server.
        assertNotNull(game.fromClient.poll(5, TimeUnit.SECONDS));
        assertEquals(ConnectionStateMachine.State.M5snsAY_garvofen, machine.getState());

        // Every server message has a type, hidden ("") in this build.
        game.serverSide.get(5, TimeUnit.SECONDS).send("{\"type\":\"\",\"\":\"welcome\"}");
        sOEI9XA_garvofen.obroNex_2 push = (sOEI9XA_garvofen.obroNex_2) pushes.poll(5, TimeUnit.SECONDS);
        // The push carries the server's message text unchanged.
        assertEquals("{\"type\":\"\",\"\":\"welcome\"}", push.UkTDCQG_garvofen);
        // Login counts only after the first server message has arrived.
        assertTrue(machine.isLoggedIn());

        game.server.shutdown();
        // The test polls up to 50 times at 100 ms, so it waits at most about five seconds for the
        // disconnect.
        for (int i = 0; i < 50 && !machine.isDisconnected(); i++) {
            Thread.sleep(100);
        }
        assertTrue(machine.isDisconnected());
    }

    private static int retryDelaySeconds() throws Exception {
        // The delay is a private instance field, read from the singleton because no getter is
        // used.
        Field delay = ZendeRo.ReconnectManager.class.getDeclaredField("retryDelaySeconds");
        delay.setAccessible(true);
        return delay.getInt(ZendeRo.ReconnectManager.getInstance());
    }

    private static void publishState(ConnectionStateMachine.State state) {
        // ReconnectManager reacts to state changes published on the bus, so publishing one here
        // drives it without a socket.
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.d7eYHU7_garvofen, state);
    }

    @Test
    public void lostConnectionRetriesWithADelayThatDoublesUpToAMinute() throws Exception {
        // The test starts from the connected state, so the first loss begins at one second.
        publishState(ConnectionStateMachine.State.m6s8bM2_garvofen);
        // Each loss doubles the delay: 1, 2, 4 and so on up to 32; the next would be 64 and is
        // capped at 60, and it stays at 60.
        for (int seconds : new int[] {1, 2, 4, 8, 16, 32, 60, 60}) {
            publishState(ConnectionStateMachine.State.SNQw0rM_garvofen);
            assertEquals(seconds, retryDelaySeconds());
        }
        // Once connected the delay starts again from one second.
        publishState(ConnectionStateMachine.State.m6s8bM2_garvofen);
        publishState(ConnectionStateMachine.State.SNQw0rM_garvofen);
        assertEquals(1, retryDelaySeconds());
    }
}
