package adapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time helpers of the health screens. Times are epoch seconds in the device's time zone;
 * a range is inclusive at both ends, as the DAO queries read it (time BETWEEN start AND end).
 */
object ConfigHolder {

    /** "yyyy-MM-dd HH:mm" of an epoch-second time. */
    @JvmStatic
    fun formatTime(time: Long): String = format("yyyy-MM-dd HH:mm", time)

    /** "yyyy-MM-dd" of an epoch-second time. */
    @JvmStatic
    fun formatDate(time: Long): String = format("yyyy-MM-dd", time)

    /** A duration in seconds as "HH:mm:ss". */
    @JvmStatic
    fun formatDuration(seconds: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /** The first and the last second of the date's day. */
    @JvmStatic
    fun dayRange(date: Date): Pair<Long, Long> {
        // HOUR_OF_DAY is cleared along with minutes, seconds and millis, so the start is midnight.
        val start = Calendar.getInstance().apply { time = date; startOfDay() }
        // Adding a calendar day, not 86400 seconds, keeps a 23- or 25-hour daylight-saving day
        // whole.
        val end = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // One second less than the next midnight, because the range is inclusive at both ends.
        return Pair(start.timeInMillis / 1000, end.timeInMillis / 1000 - 1)
    }

    /** The first and the last second of a month (1-12) of a year. */
    @JvmStatic
    fun monthRange(year: Int, month: Int): Pair<Long, Long> {
        // clear() zeroes the time fields; month is 1-based here and 0-based in Calendar.
        val start = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        // Adding to December rolls over into January of the next year.
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        return Pair(start.timeInMillis / 1000, end.timeInMillis / 1000 - 1)
    }

    /** The number of days of the current month. */
    @JvmStatic
    fun dayCount(): Int = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)

    /** The index of the last day of the current month, counting the first as 0. */
    @JvmStatic
    fun maxDayIndex(): Int = dayCount() - 1

    /**
     * Times are seconds and Date takes milliseconds. A new SimpleDateFormat is made per call,
     * since an instance isn't safe to share across threads.
     */
    private fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time * 1000))

    /**
     * Zeroes the time fields in place; the date fields are left as they are.
     */
    private fun Calendar.startOfDay() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
