package com.yanzhenjie.kalle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class OkHttpConnectFactoryTest {

    /** Only http and https are opened: any other scheme is refused before a connection is made. */
    @Test
    public void refusesASchemeOtherThanHttpOrHttps() {
        // No server is needed: the ftp scheme is refused before any connection is attempted.
        Request request = new Request(new Url("ftp://localhost/watchface.bin"), RequestMethod.GET, new Headers(),
                null, 1000, 1000, null, null);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> OkHttpConnectFactory.newBuilder().build().connect(request));
        assertEquals("Unexpected protocol: ftp", e.getMessage());
    }
}
