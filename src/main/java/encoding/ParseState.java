package encoding;

import java.util.Deque;
import java.util.LinkedList;

import com.google.zxing.common.BitArray;

/**
 * One candidate encoding: the chain of tokens chosen so far, the current
 * mode, the length of the open byte run and the total cost in bits.
 * <p>
 * States are immutable. Each step returns a new state, so older tokens
 * are shared between the states that grew from them.
 */
public final class ParseState {
    public static final ParseState START = new ParseState(Token.ROOT, 0, 0, 0);

    public final Token node;
    public final int mode;
    public final int length;
    public final int bits;

    public ParseState(Token node, int mode, int length, int bits) {
        this.node = node;
        this.mode = mode;
        this.length = length;
        this.bits = bits;
    }

    /**
     * Returns the extra bit cost that an open run
     * of the given state's length carries
     * @param state   the parse state to look at
     * @return the run cost in bits
     */
    public static int lengthCode(ParseState state) {
        return (state.length > 0x3E   ? 0x15 :
               (state.length > 0x1F   ? 0x14 :
               (state.length > 0     ? 0xA  : 0x0)));
    }

    public ParseState addLiteral(int i) {
        // Extend the open byte run by one byte
        Token node = this.node;
        int mode = this.mode;
        int bits = this.bits;

        // In mode 2 or 4 switch to mode 0 first
        if (mode == 4 || mode == 2) {
            int tok = (ModeTables.NEW_MODE_TOKEN[mode][0]);
            int len = tok >> 16;
            node = node.appendLiteral(tok & 0xffff, len);
            bits += len;
            mode = 0;
        }

        // Bit cost of this byte: 18 when the run starts or passes 31 bytes,
        // 9 when it passes 62 bytes, otherwise 8
        int tokenLen = length == 0 || length == 0x1F ? 18 :
                (length == 0x3E ? 9 : 8);
        ParseState out = new ParseState(node, mode, length + 1, bits + tokenLen);

        if (out.length == 2078) {
            return out.endRun(i+1);
        } else {
            return out;
        }
    }

    public ParseState endRun(int i) {
        // if there's no open-run don't append a copy
        if (length == 0) {
            return this;
        }

        // else append a copy node
        return new ParseState(node.appendCopy(i - length,
                length),
                mode, 0, bits);
    }

    public int getLength() {
        return length;
    }

    public int getBits() {
        return bits;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Fuzzy comparator for parse-state,
     * takes into account the mode change and the length of run to close
     * @param parse2 parse state of other fork
     * @return true if this state costs no more bits than the other state
     */
    public boolean isCheaperThan(ParseState parse2) {
        int currentCost = bits + (ModeTables.NEW_MODE_TOKEN[mode][parse2.mode] >> 16);
        if (length < parse2.length) {
            currentCost += lengthCode(parse2) - lengthCode(this);
        } else if (length > parse2.length && parse2.length > 0) {
            currentCost += 10;
        }
        return currentCost <= parse2.bits;
    }

    public ParseState addMatch(int mode2, int match) {
        int cbits = bits;
        Token node2 = node;
        int mode = this.mode;
        // Switch mode first if needed
        if (mode2 != mode) {
            int tok = (ModeTables.NEW_MODE_TOKEN[mode][mode2]);
            int len = tok >> 16;
            node2 = node2.appendLiteral(tok & 0xffff, len);
            cbits += len;
        }
        int tokenSize = (mode2 == 2 ? 4 : 5);
        node2 = node2.appendLiteral(match, tokenSize);
        return new ParseState(node2, mode2, 0, cbits + tokenSize);
    }

    // Appends a code from the repeat table followed by a 5-bit value
    public ParseState addRepeat(int offsetWidth, int i) {
        int tokenLen1 = mode == 2 ? 4 : 5;
        Token node2 = node.
                appendLiteral(ModeTables.REPEAT_TOKEN[mode][offsetWidth],
                        tokenLen1).
                appendLiteral(i, 5);
        return new ParseState(node2, mode, 0, bits + tokenLen1 + 5);
    }

    public BitArray encode(byte[] data) {
        ParseState state = endRun(data.length);
        Token node = state.node;
        Deque<Token> stack = new LinkedList<>();
        while (node != null) {
            stack.addFirst(node);
            node = node.getParent();
        }
        BitArray writer = new BitArray();
        for (Token t : stack) {
            t.writeTo(writer, data);
        }
        return writer;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[mode], bits, length);
    }
}
