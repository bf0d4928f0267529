/*
 * Tests NativeManager.HttpPost against a real JDK HttpServer on a loopback port, covering three
 * cases: a 200 answer with JSON, a 500 answer with HTML, and a port with no listener. Each test
 * passes an Answer as the callback, then waits in Answer.await until the callback has recorded
 * something. It then checks what the server received and what the callback got. Every server is
 * stopped in a finally block.
 */
package com.zendalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HttpPostTest extends GameTest {

    /**
     * Public fields named like the JSON keys, so the test expects the answer {"code":7,"msg":"ok"}
     * to fill code with 7 and msg with "ok".
     */
    public static class Result {
        public int code;
        public String msg;
    }

    /** Records what HttpPost hands back; it is called on the game thread. */
    private static class Answer implements OnHttpCallback<Result> {
        /**
         * Holds either the single string "failure", or the message followed by the result, so one
         * list checks both which callback ran and what it got.
         */
        final List<Object> received = new ArrayList<>();

        @Override
        public void onFailure(String message) {
            received.add("failure");
        }

        @Override
        public void onResponse(String message, Result result) {
            received.add(message);
            received.add(result);
        }

        void await() throws InterruptedException {
            // Polls at most 500 times, 10 ms apart (about five seconds), and stops as soon as
            // anything arrives. Idling the Robolectric main looper each round runs callbacks
            // posted to it. On timeout the list stays empty and the test's asserts fail instead of
            // hanging.
            for (int i = 0; i < 500 && received.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Serves one answer to every request, and keeps the last request's body in body[0]. */
    private static HttpServer serve(final int status, String answerText, final String[] body) throws IOException {
        final byte[] answer = answerText.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which the tests read back through
        // getAddress().getPort(); backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream request = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                // The whole request body is read before the response is sent, so body[0] holds the
                // complete posted text once the client has its answer.
                for (int b; (b = in.read()) != -1; ) {
                    request.write(b);
                }
                body[0] = request.toString("UTF-8");
                // The length given is the UTF-8 byte count, so the client gets a matching
                // Content-Length; closing the stream ends the exchange.
                exchange.sendResponseHeaders(status, answer.length);
                OutputStream os = exchange.getResponseBody();
                os.write(answer);
                os.close();
            }
        });
        server.start();
        return server;
    }

    @Test
    public void postsTheJsonAndParsesTheAnswer() throws Exception {
        final String[] body = new String[1];
        HttpServer server = serve(200, "{\"code\":7,\"msg\":\"ok\"}", body);
        try {
            Answer answer = new Answer();
            NativeManager.HttpPost("http://127.0.0.1:" + server.getAddress().getPort() + "/score",
                    "{\"score\":3}", Result.class, answer);
            answer.await();

            // The server saw exactly the JSON that was passed in, and a 200 answer gives "OK" as
            // the message.
            assertEquals("{\"score\":3}", body[0]);
            assertEquals("OK", answer.received.get(0));
            Result result = (Result) answer.received.get(1);
            assertNotNull(result);
            assertEquals(7, result.code);
            assertEquals("ok", result.msg);
        } finally {
            // stop(0) closes at once without waiting for open exchanges, so a failed assert still
            // frees the port.
            server.stop(0);
        }
    }

    @Test
    public void aBodyThatIsNotJsonGivesOnResponseWithNoResult() throws Exception {
        HttpServer server = serve(500, "<html>error</html>", new String[1]);
        try {
            Answer answer = new Answer();
            NativeManager.HttpPost("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    "{}", Result.class, answer);
            answer.await();

            // A 500 answer still reaches onResponse, not onFailure: the message is the status
            // text, and the result is null because the HTML cannot be parsed as a Result.
            assertEquals(Arrays.asList("Internal Server Error", null), answer.received);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aClosedPortGivesOnFailure() throws Exception {
        // Binding port 0 and then closing the socket gives a port with no listener, so the
        // connection is refused and onFailure runs.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        Answer answer = new Answer();

        NativeManager.HttpPost("http://127.0.0.1:" + port + "/", "{}", Result.class, answer);
        answer.await();

        assertEquals("failure", answer.received.get(0));
    }
}
