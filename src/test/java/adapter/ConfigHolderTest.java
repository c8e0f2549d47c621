/*
 * Checks ConfigHolder's day and month ranges and its time, date and duration text. Each test sets
 * the JVM default zone, and the results depend on that zone. epoch() turns a local wall time into
 * the seconds the assertions expect.
 */
package adapter;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.TimeZone;
import kotlin.Pair;
import org.junit.After;
import org.junit.Test;

/** The day and month ranges the health screens query with (epoch seconds, both ends inclusive). */
public class ConfigHolderTest {

    /**
     * Each test changes the JVM-wide default zone, so the zone is saved here and put back after
     * every test; otherwise it would carry into later tests.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    private static long epoch(int y, int m, int d, int h, int min) {
        // m is 1-based and is shifted to GregorianCalendar's 0-based month; the local midnight of
        // the given day comes out in whole seconds.
        return new GregorianCalendar(y, m - 1, d, h, min).getTimeInMillis() / 1000;
    }

    @Test
    public void dayRangeSpansTheLocalDayEvenWhenTheClockShifts() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Month index 2 is the third month, because GregorianCalendar counts months from 0.
        Pair<Long, Long> day = ConfigHolder.dayRange(new GregorianCalendar(2024, 2, 9, 15, 30).getTime());
        assertEquals(1709913600L, (long) day.getFirst());          // 2024-03-09 00:00 +08:00
        // 86399 is one day less one second, so both ends fall on the same local day.
        assertEquals(1709913600L + 86399, (long) day.getSecond());

        // A 23-hour day (clocks forward): the range still ends at the last second before midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Pair<Long, Long> dst = ConfigHolder.dayRange(new GregorianCalendar(2024, 2, 10, 12, 0).getTime());
        assertEquals(epoch(2024, 3, 10, 0, 0), (long) dst.getFirst());
        assertEquals(epoch(2024, 3, 11, 0, 0) - 1, (long) dst.getSecond());
        // 23 * 3600 - 1 = 82799 seconds, one hour less than a normal day.
        assertEquals(23 * 3600 - 1, dst.getSecond() - dst.getFirst());
    }

    @Test
    public void monthRangeTakesMonthsOneToTwelve() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // monthRange takes a 1-based month, and each end is one second before the next month
        // begins.
        Pair<Long, Long> feb = ConfigHolder.monthRange(2024, 2);
        assertEquals(epoch(2024, 2, 1, 0, 0), (long) feb.getFirst());
        assertEquals(epoch(2024, 3, 1, 0, 0) - 1, (long) feb.getSecond()); // leap year: 29 days
        // December's end is computed from the first day of the next year.
        Pair<Long, Long> dec = ConfigHolder.monthRange(2023, 12);
        assertEquals(epoch(2023, 12, 1, 0, 0), (long) dec.getFirst());
        assertEquals(epoch(2024, 1, 1, 0, 0) - 1, (long) dec.getSecond());
    }

    @Test
    public void timesAndDurationsAsShown() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("2024-03-09 15:30", ConfigHolder.formatTime(epoch(2024, 3, 9, 15, 30)));
        assertEquals("2023-12-31", ConfigHolder.formatDate(epoch(2023, 12, 31, 23, 59)));
        // 3725 seconds is 1 h 2 min 5 s, and every part is padded to two digits.
        assertEquals("01:02:05", ConfigHolder.formatDuration(3725));
        assertEquals("00:00:59", ConfigHolder.formatDuration(59));
    }
}
