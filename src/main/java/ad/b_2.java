package ad;

import cc.r_2;

import zc.f_2;

public interface b_2 {
    a_2 a = a_2.a;

    boolean l(f_2 descriptor, int index);

    byte k(f_2 descriptor, int index);

    char j(f_2 descriptor, int index);

    /**
     * Default returns -1 without using the descriptor beyond checking it.
     */
    default int w(f_2 descriptor) {
        r_2.e(descriptor, "descriptor");
        return -1;
    }

    double m(f_2 descriptor, int index);

    int c(f_2 descriptor);

    float G(f_2 descriptor, int index);

    int A(f_2 descriptor, int index);

    long o(f_2 descriptor, int index);

    /**
     * Default is false.
     */
    default boolean n() {
        return false;
    }

    <T> T b(f_2 descriptor, int index, xc.a_2<? extends T> deserializer, T previousValue);

    short h(f_2 descriptor, int index);

    String z(f_2 descriptor, int index);

    void q(f_2 descriptor);

    ed.c_2 y();

    c_2 x(f_2 descriptor, int index);

    // Default-argument bridge for b: bit 8 of mask means previousValue was omitted.
    static Object t(b_2 self, f_2 descriptor, int index, xc.a_2 deserializer, Object previousValue, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
        }
        // Mask value 8 replaces previousValue with null. Other bits do not change the call.
        return self.b(descriptor, index, deserializer, (mask & 8) != 0 ? null : previousValue);
    }

    final class a_2 {
        public static final a_2 a = new a_2();
    }
}
