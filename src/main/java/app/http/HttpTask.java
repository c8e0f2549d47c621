/*
 * Performs one HTTP request on a connection opened through the client, then hands the response
 * back to that client under a callback id. The constructor does all the setup: it opens the
 * connection, sets the method, switches to fixed-length streaming when there is a body, and
 * decodes request headers from a packed byte buffer. run writes the body, collects the status,
 * headers and full response bytes, and disconnects. It then calls dispatchCallback once, whether
 * the exchange succeeded or failed.
 */
package app.http;

import com.microsoft.cognitiveservices.speech.util.HttpClient;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class HttpTask implements Runnable
{
    public final HttpClient client;

    public HttpURLConnection connection;
    public byte[] body;
    /**
     * Passed back unchanged in dispatchCallback so the client can match the response to its
     * request.
     */
    public String callbackId;

    public HttpTask(
        HttpClient client,
        String url,
        String method,
        byte[] body,
        String callbackId,
        int[] lengths,
        byte[] headerBuffer) throws IOException
    {
        this.client = client;

        this.connection = (HttpURLConnection) client.newUrl(url).openConnection();
        this.connection.setRequestMethod(method);

        this.body = body;
        // body must not be null. An empty array sends nothing and leaves output disabled, so no
        // output stream is ever opened for it.
        if (this.body.length > 0)
        {
            // The exact length must be set before the connection connects. It lets the body stream
            // out without being buffered whole; writing a different number of bytes makes the
            // request fail.
            this.connection.setFixedLengthStreamingMode(this.body.length);
            this.connection.setDoOutput(true);
        }

        this.callbackId = callbackId;

        // headerBuffer holds key/value pairs back to back; lengths gives the size of each part
        int offset = 0;
        // Example: lengths {4, 3} over the bytes of "X-Id" followed by "abc" yields key "X-Id" and
        // value "abc", leaving offset at 7. A trailing odd length is ignored, because the loop
        // only runs while both halves of a pair exist.
        for (int i = 0; i + 1 < lengths.length; i += 2)
        {
            final String key = new String(headerBuffer, offset, lengths[i], StandardCharsets.UTF_8);
            offset += lengths[i];

            final String value = new String(headerBuffer, offset, lengths[i + 1], StandardCharsets.UTF_8);
            offset += lengths[i + 1];

            this.connection.setRequestProperty(key, value);
        }
    }

    public void run()
    {
        // These defaults are what the callback receives if the request fails before they are
        // replaced: status 0, no headers and an empty body.
        int responseCode = 0;
        String[] headers = {};
        byte[] content = {};

        try
        {
            if (this.body.length > 0)
            {
                this.connection.getOutputStream().write(this.body);
            }

            // Sends the request if it has not gone out yet, then blocks until the status line
            // arrives.
            responseCode = this.connection.getResponseCode();

            final Map<String, List<String>> headersMap = this.connection.getHeaderFields();
            final Vector<String> headersVector = new Vector<String>();

            for (Map.Entry<String, List<String>> entry : headersMap.entrySet())
            {
                // The status line is listed under a null key and is skipped. A header with several
                // values yields one key, value pair per value, flattened into a single array that
                // alternates key, value, key, value.
                if (entry.getKey() != null)
                {
                    for (String value : entry.getValue())
                    {
                        headersVector.add(entry.getKey());
                        headersVector.add(value);
                    }
                }
            }
            // Passing the empty array lets toArray allocate a new array of the right size.
            headers = headersVector.toArray(headers);

            final BufferedInputStream inputStream;
            // Statuses of 300 and above are read from the error stream, and all others from the
            // normal input stream.
            if (responseCode >= 300)
            {
                inputStream = new BufferedInputStream(this.connection.getErrorStream());
            }
            else
            {
                inputStream = new BufferedInputStream(this.connection.getInputStream());
            }

            final byte[] buffer = new byte[1024];
            int size = 0;
            final Vector<byte[]> contentParts = new Vector<byte[]>();

            // Reads until read returns -1. Each chunk is copied out because buffer is reused, and
            // size keeps the running total so content can be allocated once at its exact length.
            for (int read; (read = inputStream.read(buffer, 0, buffer.length)) >= 0;)
            {
                if (read > 0)
                {
                    contentParts.add(Arrays.copyOfRange(buffer, 0, read));
                    size += read;
                }
            }

            // Joins the chunks in arrival order: reads of 1024 and then 200 bytes give a 1224-byte
            // content.
            content = new byte[size];
            int offset = 0;
            for (byte[] part : contentParts)
            {
                for (byte character : part)
                {
                    content[offset] = character;
                    offset += 1;
                }
            }
        }
        catch (Exception e)
        {
            // Connection errors are returned as error response
        }
        finally
        {
            // Runs on every path, including after an exception, so the connection is released
            // before the callback fires.
            this.connection.disconnect();
        }

        // Sits after the try, so even a failed request reports back. Because the locals are
        // replaced one after another, a failure partway through can deliver a real status code
        // together with empty headers or empty content.
        this.client.dispatchCallback(this.callbackId, responseCode, headers, content);
    }
}
