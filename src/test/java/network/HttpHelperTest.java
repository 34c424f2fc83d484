/*
 * Exercises HttpHelper's four request calls, two blocking and two callback-based, against a
 * MockWebServer started before each test and shut down after it. Each step queues one canned
 * response before its request, so answers go out in call order, and takeRequest then reads back
 * what the client actually sent. Callback results are bridged into a CompletableFuture so the test
 * thread can wait on them with a timeout. The second test requires a 500 answer to give null from
 * postSync.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import RennoRix.HttpHelper;

/** HttpHelper against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    /**
     * JUnit 4 makes a new instance for each test method, so queued responses and recorded requests
     * never carry over between tests.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws IOException {
        server.start();
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * A transport failure completes the future exceptionally, so get() throws ExecutionException;
     * any response, whatever its status, completes it with the whole body as a string.
     */
    private static Callback into(CompletableFuture<String> body) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                body.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                body.complete(response.body().string());
            }
        };
    }

    @Test
    public void getAndPostReachTheServerAndReturnItsBody() throws Exception {
        // The response must be queued first; with none queued, the server has nothing to answer
        // with and the blocking call waits.
        server.enqueue(new MockResponse().setBody("got"));
        assertEquals("got", HttpHelper.getSync(server.url("/config").toString()));
        // takeRequest gives requests in arrival order, so this is the GET just made.
        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("/config", get.getPath());

        server.enqueue(new MockResponse().setBody("posted"));
        assertEquals("posted", HttpHelper.postSync(server.url("/events").toString(), "{\"e\":1}"));
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("{\"e\":1}", post.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("async-get"));
        CompletableFuture<String> got = new CompletableFuture<>();
        HttpHelper.getAsync(server.url("/a").toString(), into(got));
        // Waits at most five seconds; a callback that never runs fails with TimeoutException
        // instead of hanging.
        assertEquals("async-get", got.get(5, TimeUnit.SECONDS));
        assertEquals("GET", server.takeRequest().getMethod());

        server.enqueue(new MockResponse().setBody("async-post"));
        CompletableFuture<String> posted = new CompletableFuture<>();
        HttpHelper.postAsync(server.url("/b").toString(), into(posted));
        assertEquals("async-post", posted.get(5, TimeUnit.SECONDS));
        assertEquals("POST", server.takeRequest().getMethod());
    }

    @Test
    public void aFailedPostGivesNoBody() {
        // The body "err" is sent, yet the test expects null, so the status alone decides the
        // result.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("err"));
        assertNull(HttpHelper.postSync(server.url("/events").toString(), "{}"));
    }
}
