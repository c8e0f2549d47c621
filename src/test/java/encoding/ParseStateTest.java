package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.common.BitArray;
import org.junit.Test;

public class ParseStateTest {

    private static ParseState literalRun(int count) {
        ParseState state = ParseState.START;
        for (int i = 0; i < count; i++) {
            // Adds one byte literal per call, so a run of count bytes has indices 0 to count − 1.
            state = state.addLiteral(i);
        }
        return state;
    }

    /** The bit count a state carries is what encode writes, for short, long and very long runs. */
    @Test
    public void byteRunCostsWhatItWrites() {
        // The three lengths cover the short, long and very long run forms whose bit counts are
        // compared below.
        for (int count : new int[] {3, 40, 70}) {
            byte[] data = new byte[count];
            for (int i = 0; i < count; i++) {
                // Only the length affects the bit count; the letters just make the data
                // non-uniform.
                data[i] = (byte) ('a' + i % 26);
            }
            ParseState state = literalRun(count);
            BitArray bits = state.encode(data);
            assertEquals("run of " + count, state.getBits(), bits.getSize());
        }
    }

    @Test
    public void runStartedInDigitModeLatchesToUpperFirst() {
        ParseState digit = ParseState.START.addMatch(2, 5); // UPPER -> DIGIT latch (5 bits) + 4-bit digit
        assertEquals(9, digit.getBits());
        ParseState run = digit.addLiteral(0);
        assertEquals(0, run.getMode());
        // The 18 bits open the byte run and carry its single byte; the final 8 of them are the
        // byte, as checked below.
        assertEquals(9 + 4 + 18, run.getBits()); // DIGIT -> UPPER latch is 4 bits
        BitArray bits = run.encode(new byte[] {'x'});
        assertEquals(run.getBits(), bits.getSize());
        // last 8 bits are the byte itself
        int last = 0;
        for (int i = bits.getSize() - 8; i < bits.getSize(); i++) {
            last = (last << 1) | (bits.get(i) ? 1 : 0);
        }
        assertEquals('x', last);
    }

    @Test
    public void stateWithCheaperModeWins() {
        ParseState upper = ParseState.START.addMatch(0, 1);
        ParseState lower = ParseState.START.addMatch(1, 1);
        // The comparison counts any latch needed to reach the other state's mode, so it is not
        // symmetric.
        assertTrue(upper.isCheaperThan(lower));
        // back from LOWER to UPPER costs a 9-bit latch on top of the 10 bits already spent
        assertFalse(lower.isCheaperThan(upper));
    }
}
