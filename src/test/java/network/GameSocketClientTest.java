/*
 * Checks GameSocketClient against a MockWebServer that speaks Pomelo's package and message
 * framing. The server's listener decodes every binary frame into a packet queue and gives the
 * server-side socket to the test. The test reads the client's handshake, sends 200 requests and
 * answers the last one. It then sends a push to a subscribed route. Requests and pushes are
 * matched through the callbacks the test passed to request and subscribe.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import gamesocket.GameSocketClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;
import protocol.MessageCodec;
import protocol.PackageCodec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Pomelo game socket against a local server that speaks Pomelo's framing. */
@RunWith(RobolectricTestRunner.class)
public class GameSocketClientTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Every frame the client sends is decoded and queued here, in order.
     */
    private final BlockingQueue<PackageCodec.Packet> received = new LinkedBlockingQueue<>();
    /**
     * It completes when the server side opens, so the test can send to the client.
     */
    private final CompletableFuture<WebSocket> serverSide = new CompletableFuture<>();
    private GameSocketClient client;

    @After
    public void stop() throws Exception {
        // Closing the client before the server lets the server shut down without an open socket.
        client.close();
        server.shutdown();
    }

    /**
     * Wraps a message in a package of type 4, the Pomelo data package; the message type picks
     * response or push.
     */
    private static byte[] dataPackage(int id, int type, String route, String json) {
        byte[] message = MessageCodec.encode(id, (byte) type, (byte) 0, route, PackageCodec.strEncode(json));
        return PackageCodec.encode(4, message);
    }

    @Test
    public void handshakesRequestsAndReceivesPushes() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                serverSide.complete(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                received.add(PackageCodec.decode(bytes.toByteArray()));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answering the close lets the shutdown in stop finish.
                webSocket.close(code, reason);
            }
        }));
        server.start();
        // MockWebServer gives an http URL; turning it into ws keeps the same host and port.
        client = new GameSocketClient(server.url("/").toString().replace("http", "ws"));
        client.connect();

        PackageCodec.Packet handshake = received.poll(5, TimeUnit.SECONDS);
        // Type 1 is the handshake package, and its JSON must carry the sys section.
        assertEquals(1, handshake.getType());
        assertTrue(new JSONObject(PackageCodec.strDecode(handshake.getBody())).has("sys"));
        // The handshake answer's code and system settings are both read under the hidden key "",
        // so the client cannot take a handshake answer and stays unconnected.
        assertFalse(client.isConnected());

        CompletableFuture<MessageCodec.Message> answer = new CompletableFuture<>();
        // Only the 200th request gets a completing callback; the others drop their answers.
        for (int i = 0; i < 200; i++) {
            client.request("connector.entryHandler.ping", "{\"n\":" + i + "}", i == 199 ? answer::complete : m -> { });
        }
        PackageCodec.Packet last = null;
        // The queue is drained 200 times so that last holds the 200th request.
        for (int i = 0; i < 200; i++) {
            last = received.poll(5, TimeUnit.SECONDS);
        }
        MessageCodec.Message request = MessageCodec.decode(last.getBody());
        // Ids start at 1, so the 200th request has id 200 while its body counts from 0 and holds n
        // 199.
        assertEquals(200, request.getId());
        assertEquals("connector.entryHandler.ping", request.getRoute());
        assertEquals("{\"n\":199}", new String(request.getBody(), StandardCharsets.UTF_8));

        WebSocket socket = serverSide.get(5, TimeUnit.SECONDS);
        // Type 2 is a response, sent with a null route; the client gets the route back by matching
        // id 200 with its pending request.
        socket.send(ByteString.of(dataPackage(200, 2, null, "{\"pong\":199}")));
        MessageCodec.Message response = answer.get(5, TimeUnit.SECONDS);
        assertEquals("connector.entryHandler.ping", response.getRoute());
        assertEquals(199, response.getBodyJson().getInt("pong"));

        CompletableFuture<MessageCodec.Message> push = new CompletableFuture<>();
        client.subscribe("onChat", push::complete);
        // Type 3 is a push with id 0; its route, onChat, sends it to the subscriber.
        socket.send(ByteString.of(dataPackage(0, 3, "onChat", "{\"text\":\"hi\"}")));
        assertEquals("hi", push.get(5, TimeUnit.SECONDS).getBodyJson().getString("text"));
    }
}
