/*
 * Declares element-wise reads keyed by a SerialDescriptor and an element index: typed getters for
 * primitives and strings, x for a nested c_2 positioned on one element, and b for a value built by
 * a DeserializationStrategy with an optional previous value. c_2.i returns instances of this type.
 * Static t resolves the default for previousValue before delegating to b.
 */
package ad;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface b_2 {
    a_2 a = a_2.a;

    boolean l(SerialDescriptor descriptor, int index);

    byte k(SerialDescriptor descriptor, int index);

    char j(SerialDescriptor descriptor, int index);

    /**
     * The default implementation null-checks descriptor and always returns -1; implementations
     * override it to report something else.
     */
    default int w(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return -1;
    }

    double m(SerialDescriptor descriptor, int index);

    int c(SerialDescriptor descriptor);

    float G(SerialDescriptor descriptor, int index);

    int A(SerialDescriptor descriptor, int index);

    long o(SerialDescriptor descriptor, int index);

    /**
     * Returns false unless an implementation overrides it.
     */
    default boolean n() {
        return false;
    }

    <T> T b(SerialDescriptor descriptor, int index, kotlinx.serialization.DeserializationStrategy<? extends T> deserializer, T previousValue);

    short h(SerialDescriptor descriptor, int index);

    String z(SerialDescriptor descriptor, int index);

    void q(SerialDescriptor descriptor);

    kotlinx.serialization.modules.SerializersModule y();

    c_2 x(SerialDescriptor descriptor, int index);

    // Default-argument bridge for b: bit 8 of mask means previousValue was omitted.
    static Object t(b_2 self, SerialDescriptor descriptor, int index, kotlinx.serialization.DeserializationStrategy deserializer, Object previousValue, int mask, Object handler) {
        // A non-null handler means a super call with defaults, which this bridge rejects before
        // reading anything.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
        }
        // With mask 8 the caller's previousValue is discarded and null is passed; with mask 0 it
        // passes through unchanged.
        return self.b(descriptor, index, deserializer, (mask & 8) != 0 ? null : previousValue);
    }

    /**
     * Holds only the singleton exposed through the interface field a.
     */
    final class a_2 {
        public static final a_2 a = new a_2();
    }
}
