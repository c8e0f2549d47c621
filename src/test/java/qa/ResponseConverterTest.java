/*
 * Feeds ResponseConverter.onConvert two OkHttp responses that both carry HTTP 200, so which way
 * the conversion goes depends only on the code field inside the JSON body: "200" must yield a
 * WeatherResponse, and "500" must throw.
 */
package qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.drake.net.exception.ResponseException;
import com.evritix.zrun.model.WeatherResponse;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The converter MyApp gives Net: a server's failure code is an error, a success body is the model. */
public class ResponseConverterTest {

    /**
     * OkHttp's Response.Builder needs a request, protocol, code and message before build(), so
     * each is set here; the URL is never contacted.
     */
    private static Response response(String json) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/hy-cloud/app/weather/forecast").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    @Test
    public void successBodyIsTheModelAndAFailureCodeThrowsItsMessage() throws Throwable {
        ResponseConverter converter = new ResponseConverter();
        // The body also carries an extra key and an empty data array, so the assertion below is
        // reached only if conversion tolerates both.
        WeatherResponse weather = converter.onConvert(WeatherResponse.class,
                response("{\"code\":\"200\",\"msg\":\"ok\",\"source\":\"s\",\"data\":[],\"extra\":1}"));
        assertEquals("s", weather.getSource());
        try {
            converter.onConvert(WeatherResponse.class, response("{\"code\":\"500\",\"msg\":\"no such city\"}"));
            fail("a failure code was converted");
        } catch (ResponseException e) {
            assertEquals("no such city", e.getMessage());
        }
    }
}
