/*
 * Turns a watch time, counted in seconds since 2000-01-01 00:00:00 on the watch's clock, into Unix
 * seconds by reading its wall-clock fields and setting them again in the phone's default time
 * zone.
 */
package adapter

import java.util.Calendar
import java.util.TimeZone

/**
 * 运动记录时间转换：手表的运动开始/结束时间是从 2000-01-01 00:00:00 起按手表本地时间计的秒数，
 * 与其他记录一样以 2000 年为基准；这里按年月日时分秒取出，再换成手机本地时区的 Unix 时间戳（秒）。
 */
object TimestampHelper {

    @JvmStatic
    fun convert(deviceTs: Long): Long {
        // UTC has no daylight saving, so adding the seconds yields the watch's wall-clock fields
        // unchanged; in UTC+8, 86400 reads as 2000-01-02 00:00:00 and returns 946742400.
        val wall = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(2000, Calendar.JANUARY, 1, 0, 0, 0)
            add(Calendar.SECOND, deviceTs.toInt())
        }
        val calendar = Calendar.getInstance().apply {
            clear()
            set(
                wall.get(Calendar.YEAR), wall.get(Calendar.MONTH), wall.get(Calendar.DAY_OF_MONTH),
                wall.get(Calendar.HOUR_OF_DAY), wall.get(Calendar.MINUTE), wall.get(Calendar.SECOND)
            )
        }
        return calendar.timeInMillis / 1000
    }
}
