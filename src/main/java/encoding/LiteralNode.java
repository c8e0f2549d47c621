package encoding;

import com.google.zxing.common.BitArray;

/**
 * A token of fixed bits: the low `bits` bits of value.
 */
public final class LiteralNode extends Token {
    public final int value;
    public final int bits;

    public LiteralNode(Token parent, int value, int bits) {
        super(parent);
        this.value = value;
        this.bits = bits;
    }

    @Override
    public void writeTo(BitArray writer, byte[] data) {
        // Only the low `bits` bits of value are written; bits must be from 0 to 32.
        writer.appendBits(value, bits);
    }
}
