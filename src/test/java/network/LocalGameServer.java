/*
 * Starts a MockWebServer whose one queued response upgrades the connection to a WebSocket and
 * points the client at it. The server side publishes its socket once open and queues every text
 * frame the client sends, so a test can reply and poll. start must run before the client connects.
 */
package network;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

/** A game server on this machine that takes the game socket and keeps what the client sends. */
public class LocalGameServer {
    public final MockWebServer server = new MockWebServer();
    /**
     * Filled from the server's thread; poll with a timeout waits for the next client frame.
     */
    public final BlockingQueue<String> fromClient = new LinkedBlockingQueue<>();
    public final CompletableFuture<WebSocket> serverSide = new CompletableFuture<>();

    /**
     * Starts it as the configured host: the hosts are hidden (""), so the first is set to it; and the
     * login reads its stored token under the hidden key, which is given text.
     */
    public LocalGameServer start() throws IOException {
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
        com.appsflyer.TorteZa_2.yEiwpep_garvofen[0] = server.url("/").toString().replace("http", "ws");
        welveRa.AppUtils.putAndCommitKey(RuntimeEnvironment.getApplication(), "", "");
        return this;
    }
}
