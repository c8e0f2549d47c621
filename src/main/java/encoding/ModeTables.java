package encoding;

import java.util.Arrays;

/**
 * The code tables ParseState walks: modes 0 to 4 are UPPER, LOWER, DIGIT, MIXED and PUNCT.
 * A NEW_MODE_TOKEN entry packs (bit count << 16) | code of the latch from one mode to another;
 * a REPEAT_TOKEN entry is the code that shifts for one character from a mode into another
 * (-1 where no such shift exists).
 */
public final class ModeTables {
    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * The row is the mode being left and the column the mode entered; 0 on the diagonal means no
     * latch. UPPER to PUNCT is (10 << 16) + (29 << 5) + 30: 10 bits, 5-bit code 29 then 30. DIGIT
     * codes are 4 bits wide, so DIGIT to UPPER is the 4-bit code 14.
     */
    public static final int[][] NEW_MODE_TOKEN = {
        {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
            (14 << 16) + (14 << 10) + (29 << 5) + 30},
        {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
        {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    /**
     * Index 5 of each row and column is never set, so it stays -1.
     */
    public static final int[][] REPEAT_TOKEN = new int[6][6];

    static {
        for (int[] row : REPEAT_TOKEN) {
            Arrays.fill(row, -1);
        }
        // Shifts into PUNCT (code 0) from UPPER, LOWER, MIXED and DIGIT; into UPPER from LOWER
        // (28) and DIGIT (15).
        REPEAT_TOKEN[0][4] = 0;
        REPEAT_TOKEN[1][4] = 0;
        REPEAT_TOKEN[1][0] = 28;
        REPEAT_TOKEN[3][4] = 0;
        REPEAT_TOKEN[2][4] = 0;
        REPEAT_TOKEN[2][0] = 15;
    }

    private ModeTables() {
    }
}
