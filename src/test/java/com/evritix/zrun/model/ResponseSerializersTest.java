/*
 * Decodes and re-encodes two response models with kotlinx.serialization's default Json. Snake-case
 * wire names map to the models' properties, and encoding must give back the input string exactly.
 * A weather response without source is rejected with MissingFieldException.
 */
package com.evritix.zrun.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ResponseSerializersTest {

    /**
     * Written exactly as the encoder prints it: property order, numbers such as 15.0 and an
     * unquoted weather_id, so the re-encoded text compares equal as a string.
     */
    private static final String WEATHER = "{\"code\":\"200\",\"msg\":\"ok\",\"source\":\"qweather\",\"data\":["
            + "{\"date\":\"2024-05-01\",\"temp_cur\":21.5,\"weather_id\":101,\"temp_min\":15.0,"
            + "\"description\":\"cloudy\",\"temp_max\":24.0}]}";

    @Test
    public void weatherDecodesWireNamesAndEncodesBack() {
        // Companion.serializer() and $serializer.INSTANCE are both used, so both ways of reaching
        // the generated serializer are exercised.
        WeatherResponse response = Json.Default.decodeFromString(WeatherResponse.Companion.serializer(), WEATHER);
        WeatherResponse.WeatherData day = response.getData().get(0);
        assertEquals(21.5, day.getTempCur(), 0.0);
        assertEquals(101, day.getWeatherId());
        assertEquals(15.0, day.getTempMin(), 0.0);

        String encoded = Json.Default.encodeToString(WeatherResponse.$serializer.INSTANCE, response);
        assertEquals(WEATHER, encoded);
        // Decoding the encoded text must give an equal model, which checks value equality as well
        // as the text.
        assertEquals(response, Json.Default.decodeFromString(WeatherResponse.$serializer.INSTANCE, encoded));
    }

    @Test
    public void weatherWithoutAFieldIsRejected() {
        try {
            // Omits source; decoding throws, so source has no default.
            Json.Default.decodeFromString(WeatherResponse.$serializer.INSTANCE,
                    "{\"code\":\"200\",\"msg\":\"ok\",\"data\":[]}");
            // Reached only when decoding accepted the incomplete input.
            throw new AssertionError("decoded without source");
        } catch (MissingFieldException e) {
            assertTrue(e.getMessage(), e.getMissingFields().contains("source"));
        }
    }

    @Test
    public void dialCategoriesRoundTrip() {
        // Includes an empty msg and the classify flag, which must both survive the round trip.
        String json = "{\"code\":\"0\",\"msg\":\"\",\"classify\":true,\"data\":[{\"dataList\":"
                + "[{\"img\":\"a.png\",\"bin\":\"a.bin\"},{\"img\":\"b.png\",\"bin\":\"b.bin\"}],\"categoryName\":\"sport\"}]}";
        ClassifyClockDialResponse response = Json.Default.decodeFromString(ClassifyClockDialResponse.Companion.serializer(), json);
        assertEquals("b.bin", response.getData().get(0).dataList.get(1).getBin());
        // Re-encoding must reproduce the input, including the nested list's order and the key
        // order.
        assertEquals(json, Json.Default.encodeToString(ClassifyClockDialResponse.$serializer.INSTANCE, response));
    }
}
