/*
 * Runs HttpTask against a JDK HttpServer on loopback and checks what the task passes to the SDK
 * client's dispatchCallback. RecordingClient overrides the client's setup methods to do nothing
 * and keeps the status, headers and body it is given. The task takes its request headers as a
 * packed byte buffer plus an array of lengths. Each test builds a task, calls run on the test
 * thread and then reads the recorded fields. The server starts fresh before each test and stops
 * after it.
 */
package app.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.microsoft.cognitiveservices.speech.util.HttpClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpTaskTest {

    /** The SDK's client with its native parts replaced: records what the task dispatches. */
    static class RecordingClient extends HttpClient {
        int code;
        List<Object> headers;
        byte[] content;

        @Override public void setCacheFilePath(String path) {}
        @Override public void createClientInstance() {}
        @Override public void dispatchCallback(String id, int code, Object[] headers, byte[] content) {
            this.code = code;
            // Kept as a list so a test can find a header name with indexOf and read its value at
            // the next index, as the flat name, value order allows.
            this.headers = Arrays.asList(headers);
            this.content = content;
        }
    }

    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 takes the default, so tests
        // never collide on a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                body.transferTo(in);
            }
            // The reply echoes the method, the first X-Token value and the raw body, so one
            // assertion shows all three reached the server; the first test expects "POST abc hi".
            String reply = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token") + " " + in;
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Seen", "yes");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            byte[] bytes = "gone".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Built from the address actually bound, which carries the port the system chose.
        base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void sendsBodyAndPackedHeadersAndReportsTheReply() throws Exception {
        RecordingClient client = new RecordingClient();
        // Names and values are packed with no separators; the lengths 7, 3 and 7 cut the buffer
        // into X-Token, abc and X-Extra.
        byte[] headerBuffer = "X-TokenabcX-Extra".getBytes(StandardCharsets.UTF_8);
        // two complete pairs would need four lengths: the odd trailing key has no value and is skipped
        new HttpTask(client, base + "/echo", "POST", "hi".getBytes(StandardCharsets.UTF_8), "cb1",
                new int[] {7, 3, 7}, headerBuffer).run();
        assertEquals(200, client.code);
        assertEquals("POST abc hi", new String(client.content, StandardCharsets.UTF_8));
        // Either spelling is accepted, since the header name may reach the callback with its case
        // changed.
        int seen = client.headers.indexOf("X-seen") >= 0 ? client.headers.indexOf("X-seen") : client.headers.indexOf("X-Seen");
        assertTrue(client.headers.toString(), seen >= 0);
        // The value follows its name in the flat list.
        assertEquals("yes", client.headers.get(seen + 1));
    }

    @Test
    public void errorStatusBodyComesFromTheErrorStream() throws Exception {
        RecordingClient client = new RecordingClient();
        // Empty body and no header lengths make a bare GET.
        new HttpTask(client, base + "/missing", "GET", new byte[0], "cb2", new int[0], new byte[0]).run();
        assertEquals(404, client.code);
        // A 404 must still report its body, so the task has to read the reply even when the status
        // is an error.
        assertArrayEquals("gone".getBytes(StandardCharsets.UTF_8), client.content);
    }
}
