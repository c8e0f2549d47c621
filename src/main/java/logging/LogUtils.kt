package logging

import android.util.Log

/**
 * The app's logger: `LogUtils.tag(tag).debug(msg)` writes to android.util.Log under that tag.
 * A message with arguments is formatted with String.format ("%s" etc.).
 */
object LogUtils {

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun verbose(msg: String, vararg args: Any?) { Log.v(tag, format(msg, args)) }
        fun debug(msg: String, vararg args: Any?) { Log.d(tag, format(msg, args)) }
        fun info(msg: String, vararg args: Any?) { Log.i(tag, format(msg, args)) }
        fun warn(msg: String, vararg args: Any?) { Log.w(tag, format(msg, args)) }
        fun error(msg: String, vararg args: Any?) { Log.e(tag, format(msg, args)) }
        fun error(t: Throwable?, msg: String, vararg args: Any?) { Log.e(tag, format(msg, args), t) }

        // With no args, msg is logged as it is, so a bare % is fine. With args, % must be doubled
        // and a bad pattern throws IllegalFormatException. Numbers are formatted in the default
        // locale.
        private fun format(msg: String, args: Array<out Any?>): String =
            if (args.isEmpty()) msg else String.format(msg, *args)
    }
}
