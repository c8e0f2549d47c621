/*
 * Extends the kotlinx Decoder with single-value typed reads, d for a nested decoder and i, which
 * opens a b_2 for a structured value. s hands this decoder to the strategy, so the strategy
 * decides which reads happen and in what order.
 */
package ad;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;

public interface c_2 extends kotlinx.serialization.encoding.Decoder {
    b_2 i(SerialDescriptor descriptor);

    /**
     * The null check runs first, then the strategy's deserialize consumes values from this
     * decoder.
     */
    default <T> T s(DeserializationStrategy<? extends T> deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }

    boolean e();

    byte B();

    char g();

    int p(SerialDescriptor descriptor);

    Void C();

    double H();

    float F();

    c_2 d(SerialDescriptor descriptor);

    boolean f();

    int v();

    long a();

    short D();

    String E();
}
