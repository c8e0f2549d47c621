package encoding;

import com.google.zxing.common.BitArray;

/**
 * A run of len bytes of the data, from offset, copied as they are (binary shift): the shift code
 * 31 and the run length come first, and a run longer than 31 bytes restates them after byte 31
 * unless it is longer than 62, when one 16-bit length covers it.
 */
public final class CopyNode extends Token {
    public final int offset;
    public final int len;

    public CopyNode(Token parent, int offset, int len) {
        super(parent);
        this.offset = offset;
        this.len = len;
    }

    @Override
    public void writeTo(BitArray writer, byte[] data) {
        for (int i = 0; i < len; i++) {
            // A header comes before byte 0 and, only for runs of 32 to 62 bytes, again before byte
            // 31. Run 40 gives shift, 31, 31 bytes, shift, 9, then 9 bytes. Run 100 gives shift,
            // 16-bit 69, then 100 bytes. Run 0 writes nothing.
            if (i == 0 || (i == 31 && len <= 62)) {
                writer.appendBits(31, 5);
                if (len > 62) {
                    writer.appendBits(len - 31, 16);
                } else if (i == 0) {
                    writer.appendBits(Math.min(len, 31), 5);
                } else {
                    writer.appendBits(len - 31, 5);
                }
            }
            // A negative byte still yields its low 8 bits.
            writer.appendBits(data[offset + i], 8);
        }
    }
}
