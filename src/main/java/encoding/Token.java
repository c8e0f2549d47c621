package encoding;

import com.google.zxing.common.BitArray;

/**
 * Wrapper around an element in a linked-list-based path through
 * the encoder state
 *
 */
public abstract class Token {
    public final Token parent;

    public Token(Token parent) {
        this.parent = parent;
    }

    /**
     * Writes the bits represented by this node to the BitArray
     * @param writer the BitArray to write to
     * @param data the data being encoded
     */
    public abstract void writeTo(BitArray writer, byte[] data);

    /**
     * @param v literal token to append
     * @param bits number of bits in the literal
     * @return the new token with this one as parent
     */
    public final Token appendLiteral(int v, int bits) {
        return new LiteralNode(this, v, bits);
    }

    public final Token appendCopy(int offset, int len) {
        return new CopyNode(this, offset, len);
    }

    public final Token getParent() {
        return parent;
    }

    public static final Token ROOT = new LiteralNode(null, 0, 0);
}
