package ad;

import cc.r_2;

import zc.f_2;
import xc.a_2;

public interface c_2 {
    b_2 i(f_2 descriptor);

    /**
     * Hands this decoder to the deserializer and returns whatever d gives back.
     */
    default <T> T s(a_2<? extends T> deserializer) {
        r_2.e(deserializer, "deserializer");
        return deserializer.d(this);
    }

    boolean e();

    byte B();

    char g();

    int p(f_2 descriptor);

    Void C();

    double H();

    float F();

    c_2 d(f_2 descriptor);

    boolean f();

    int v();

    long a();

    short D();

    String E();
}
