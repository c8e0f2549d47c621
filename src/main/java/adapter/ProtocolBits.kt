/*
 * Groups stateless helpers in one companion object: bit reading and writing on ints and byte
 * arrays, walking Bluetooth advertisement records for service UUIDs, number and weekday
 * formatting, minute-of-day conversion, device and app identity values, contact lookup, call
 * ending, and mapping numeric result and status codes to type numbers. formatWeekDays reads each
 * day flag through getBit. The Context-based helpers take a Context from the caller, or from
 * getAppContext. No method keeps state between calls.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evritix.zrun.MyApp
import com.evritix.zrun.R
import logging.LogUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.DecimalFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.floor

class ProtocolBits {
    companion object ScaleHelper {

        /**
         * Returns 1 or 0 for one bit of value. For example, value 5 (binary 101) gives 1 at
         * position 2 and 0 at position 1.
         */
        fun getBit(value: Int, bitPosition: Int): Int {
            // The range check matters because shl uses only the low five bits of its count, so
            // position 33 would silently test bit 1.
            if (bitPosition < 0 || bitPosition >= 32) {
                throw IllegalArgumentException("bitPosition必须在0到31之间")
            }
            // 使用按位與運算和位移來檢查特定位是否為1
            return if (value and (1 shl bitPosition) != 0) 1 else 0

        }

        /**
         * Returns value with only the chosen bit forced to bitValue. For example, setBit(5, 1, 1)
         * gives 7 and setBit(5, 0, 0) gives 4.
         */
        fun setBit(value: Int, bitPosition: Int, bitValue: Int): Int {
            if (bitPosition < 0 || bitPosition >= 32) {
                throw IllegalArgumentException("bitPosition must be between 0 and 31")
            }
            if (bitValue != 0 && bitValue != 1) {
                throw IllegalArgumentException("bitValue must be 0 or 1")
            }

            return if (bitValue == 1)
                value or (1 shl bitPosition)         // 設置特定位為1
            else
                value and (1 shl bitPosition).inv()  // 設置特定位為0
        }


        /**
         * Bits are counted from the least significant bit of bytes[0] upward, so position 9 is bit
         * 1 of bytes[1]. Positions outside the array give 0 instead of throwing.
         */
        fun getBitAt(bytes: ByteArray, position: Int): Int {
            if (position < 0 || position >= bytes.size * 8) return 0
            val byteIndex = position / 8
            val bitOffset = position % 8
            // The mask with 0xFF removes the sign extension of negative bytes before shifting, so
            // byte 0x80 becomes 128 and its bit 7 reads as 1.
            return ((bytes[byteIndex].toInt() and 0xFF) shr bitOffset) and 0x01
        }

        /**
         * Walks length-prefixed advertisement records and gathers UUIDs from 16-bit and 128-bit
         * service lists, and from manufacturer data whose record length is 9. Other record types
         * are skipped by their length. The walk ends at a zero length or once the buffer holds no
         * more bytes than the current length.
         */
        fun parseUuids(bytes: ByteArray): List<UUID> {
            val uuids = mutableListOf<UUID>()
            // Little-endian order makes buffer.short and buffer.long read low bytes first, so the
            // bytes 0x0D 0x18 read as 0x180D.
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)

            var length =
                buffer.get().toInt()  // The first byte is the length of the advertisement data
            // Each length counts the type byte plus the payload, which is why skips advance by
            // length - 1 after the type has been read.
            while (buffer.remaining() > length && length != 0) {
                val dataType = buffer.get().toInt()  // Get the advertisement data type
                when (dataType) {
                    0x02, 0x03 -> {  // 0x02: Incomplete List of 16-bit Service UUIDs
                        // 0x03: Complete List of 16-bit Service UUIDs
                        while (length >= 2) {
                            // Formatting the Short with %08x pads it to eight hex digits, so
                            // 0x180D fills the first UUID group as 0000180d.
                            var uuid16 = buffer.short

                            // 將16-bit UUID 轉換為標準的128-bit UUID格式
                            var uuidStr = String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)

                            val uuid = UUID.fromString(uuidStr)
                            uuids.add(uuid)
                            length -= 2
                        }
                    }

                    0x06, 0x07 -> {  // 0x06: Incomplete List of 128-bit Service UUIDs
                        // 0x07: Complete List of 128-bit Service UUIDs
                        while (length >= 16) {
                            val msb = buffer.long
                            val lsb = buffer.long
                            uuids.add(UUID(lsb, msb))
                            length -= 16
                        }
                    }

                    // The value 0xFF.toByte().toInt() is -1, which matches the type byte 0xFF
                    // after get().toInt() sign-extends it; a plain 0xFF (255) would never match.
                    0xFF.toByte().toInt() -> {
                        // Manufacturer Specific Data
                        if (length == 9) {
                            // A length of 9 carries a 16-bit UUID followed by 6 more bytes
                            var uuidShort = buffer.short

                            var uuidStr =
                                String.format("%08x-0000-1000-8000-00805f9b34fb", uuidShort)
                            val uuid = UUID.fromString(uuidStr)
                            uuids.add(uuid)

                            // Skipping 6 bytes, together with the 2 UUID bytes and the type byte,
                            // moves the position past all 9 counted bytes.
                            buffer.position(buffer.position() + 6)  // Skip the remaining bytes
                        } else {
                            // Not a 0x09 length data, skip the rest of this advertisement data
                            buffer.position(buffer.position() + length - 1)
                        }
                    }

                    else -> {
                        // Unsupported or Not yet handled advertisement data type, skip
                        buffer.position(buffer.position() + length - 1)
                    }
                }
                // Reads the length byte of the next record; a value of 0 ends the loop.
                length = buffer.get().toInt()  // Read the next length value
            }

            return uuids
        }

        /**
         * The floor step drops digits past the first decimal instead of rounding them: 3.79 gives
         * 3.7, and -1.25 gives -1.3 because floor moves toward negative infinity. The pattern 0.0
         * always prints one decimal, using the default locale's separator.
         */
        fun formatOneDecimal(value: Float): String {
            val roundedFloat = floor(value * 10) / 10  // 向下取到小數點後一位
            val formatter = DecimalFormat("0.0")
            return formatter.format(roundedFloat)
        }

        /**
         * Builds a 15-character string from 35 plus the last digit of the length of each of 13
         * Build fields, then returns its String.hashCode. For example, a BOARD of length 12 adds
         * the digit 2. Devices whose field lengths end in the same digits get the same value, and
         * any exception returns 0.
         */
        fun getDeviceHash(): Int {
            try {
                val sb = StringBuilder()
                sb.append("35")
                sb.append(Build.BOARD.length % 10)
                sb.append(Build.BRAND.length % 10)
                sb.append(Build.CPU_ABI.length % 10)
                sb.append(Build.DEVICE.length % 10)
                sb.append(Build.DISPLAY.length % 10)
                sb.append(Build.HOST.length % 10)
                sb.append(Build.ID.length % 10)
                sb.append(Build.MANUFACTURER.length % 10)
                sb.append(Build.MODEL.length % 10)
                sb.append(Build.PRODUCT.length % 10)
                sb.append(Build.TAGS.length % 10)
                sb.append(Build.TYPE.length % 10)
                sb.append(Build.USER.length % 10)
                return sb.toString().hashCode()
            } catch (e: Exception) {
                // 取得失敗時回傳 0
                return 0
            }
        }

        /**
         * Hangs up the current call. Before Android P it reflectively calls getITelephony() on
         * TelephonyManager and then endCall on the returned object, and reflection failures are
         * only logged. From P on it uses TelecomManager.endCall, and only when ANSWER_PHONE_CALLS
         * is granted; without that permission nothing happens.
         */
        @SuppressLint("MissingPermission")
        fun endCall2(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                try { // Get the boring old TelephonyManager
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Get the getITelephony() method
                    val classTelephony = Class.forName(telephonyManager.javaClass.name)
                    // getDeclaredMethod finds the method even when it is not public, and the
                    // isAccessible line below then allows the invoke.
                    val methodGetITelephony = classTelephony.getDeclaredMethod("getITelephony")
                    // Ignore that the method is supposed to be private
                    methodGetITelephony.isAccessible = true
                    // Invoke getITelephony() to get the ITelephony interface
                    var telephonyService = methodGetITelephony.invoke(telephonyManager)
                    // Get the endCall method from ITelephony
                    val telephonyInterfaceClass =
                        Class.forName(telephonyService.javaClass.name)
                    val methodEndCall = telephonyInterfaceClass.getDeclaredMethod("endCall")
                    // Invoke endCall()
                    methodEndCall.invoke(telephonyService)
                } catch (ex: Exception) { // Many things can go wrong with reflection calls
                    LogUtils.tag("ProtocolBits").error("EndCall EndCall Error：$ex")
                }
            } else {
                // The permission check keeps endCall from running without ANSWER_PHONE_CALLS; the
                // SuppressLint annotation covers this call.
                if (XXPermissions.isGranted(context, Permission.ANSWER_PHONE_CALLS)) {
                    val telecomManager =
                        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    telecomManager.endCall()
                }
            }
        }

        /**
         * Returns null for a null or empty number. Otherwise it returns the display name of the
         * first contact matching through PhoneLookup, or the number itself when there is no match
         * or the query throws.
         */
        fun getContactName(context: Context, phoneNumber: String?): String? {
            if (phoneNumber == null || phoneNumber == "") {
                return null
            }
            // Starts as the number, so a miss or a failure returns the input unchanged.
            var contactName: String = phoneNumber
            var cursor: Cursor? = null
            try {
                // Uri.encode escapes characters such as + and # so the number stays a single path
                // segment of the filter URI.
                val uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)
                )
                cursor = context.contentResolver.query(
                    uri,
                    arrayOf(
                        ContactsContract.PhoneLookup.DISPLAY_NAME
                    ), null, null, null
                )
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        contactName = cursor.getString(0)
                        LogUtils.tag("ProtocolBits").debug("contactName $contactName $cursor ")
                    }
                }
                cursor?.close()
            } catch (e: Exception) {
                LogUtils.tag("ProtocolBits").error(e, "getContactName 出錯 ")
            }
            return contactName
        }

        /**
         * Returns the application-level Context from the MyApp instance rather than any Activity
         * context.
         */
        fun getAppContext(): Context {
            return MyApp.getInstance().applicationContext
        }

        /**
         * Converts epoch seconds to whole minutes since local midnight in the system default zone,
         * rounding down. For example, 14:35:50 local time gives 14 * 60 + 35 = 875.
         */
        fun getMinuteOfDay(ts: Long): Int {
            // 轉換成 ZonedDateTime
            val instant = Instant.ofEpochSecond(ts)
            val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())

            // 取得該天的開始和結束時間
            val startOfDay = zonedDateTime.toLocalDate().atStartOfDay(zonedDateTime.zone)
            // Marks the last second of that local day, 23:59:59 on a regular day.
            val endOfDay = startOfDay.plusDays(1).minusSeconds(1)

            // 如果時間不在該天的範圍內，則返回 0 分或 1440 分
            if (ts < startOfDay.toEpochSecond()) return 0
            if (ts > endOfDay.toEpochSecond()) return 1440

            // 計算時間差
            val minutes = ChronoUnit.SECONDS.between(startOfDay, zonedDateTime) / 60
            // The count uses seconds actually elapsed since the start of the day, so on a day with
            // a clock shift it counts real minutes, not the wall-clock reading.
            return minutes.toInt()
        }

        /**
         * 传入：
         *   weekDay：int值，每一个bit对应一天，bit0-周一，bit1-周二，以此类推
         * 返回：
         *   如果传入的int值为0，代表从不，如果为127，返回每天
         *   否则：将周1-周日依次取2进制位判断，哪一天为1，就取相应的周几值。
         *        例如：周1、周3、周5、周6：返回值为：周一 、周三、周五、周六
         */
        fun formatWeekDays(context: Context, weekDay: Int): String {
            // The value 0 means no day bits are set and 127 means all seven low bits are set, so
            // both return a fixed word.
            if (weekDay == 0) {
                return context.getString(R.string.common_never)
            } else if (weekDay == 127) {
                return context.getString(R.string.common_everyday)
            }
            val weeks = mutableListOf<String>()
            val weekDays = arrayOf(
                context.getString(R.string.mon),
                context.getString(R.string.tue),
                context.getString(R.string.wed),
                context.getString(R.string.thu),
                context.getString(R.string.fri),
                context.getString(R.string.sat),
                context.getString(R.string.sun)
            )
            // Bit i selects weekDays[i], with bit 0 as Monday. For example, 21 (binary 10101)
            // gives Monday, Wednesday and Friday. Bits above 6 are ignored.
            for (i in 0..6) {
                if (getBit(weekDay, i) == 1) {
                    weeks.add(weekDays[i])
                }
            }
            // Joins the names with a space and an ideographic comma, giving for example Mon 、Wed
            // 、Fri.
            return weeks.joinToString(" 、")
        }

        fun getVersionCode(ctx: Context): Long {
            // 获取packagemanager的实例
            val packageManager = ctx.packageManager
            // 获取当前应用的包信息，flags 为 0
            val packInfo = packageManager.getPackageInfo(ctx.packageName, 0)
            // From Android P, longVersionCode also carries versionCodeMajor in its high 32 bits;
            // older releases only have the int versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packInfo.longVersionCode
            } else {
                packInfo.versionCode.toLong()
            }
        }

        fun getVersionName(ctx: Context): String {
            // 获取packagemanager的实例
            val packageManager = ctx.packageManager
            // 获取当前应用的包信息，flags 为 0
            val packInfo = packageManager.getPackageInfo(ctx.packageName, 0)
            // A null versionName becomes an empty string, so callers always get a non-null String.
            return packInfo.versionName ?: ""
        }

        // 將結果代碼轉為類型編號
        fun mapResultCode(resultCode: Int): Int {
            // Branches are tested from top to bottom and the first match wins. Unlisted codes and
            // 800 both give 0, so a result of 0 does not tell them apart. For example, 311 gives
            // 16.
            return when (resultCode) {
                in 200..202,
                in 210..212,
                221,
                in 230..232 -> 24
                300, 301, 500 -> 7
                302,
                in 310..314,
                511 -> 16
                321,
                in 520..522,
                531 -> 9
                in 501..504 -> 8
                600, 612, 615 -> 11
                601, 611, 613, 616,
                in 620..622 -> 15
                602 -> 13
                701, 711, 721, 731, 741, 751, 761, 771, 781 -> 23
                800 -> 0
                801, 802 -> 1
                803 -> 3
                804 -> 2
                else -> 0
            }
        }

        // 將狀態代碼轉為類型編號
        fun mapStatusCode(statusCode: Int): Int {
            // Many inputs map to 0: 900, 901, 999, 100, 200..204 and every unlisted code. For
            // example, 311 gives 55 and 405 gives 14.
            return when (statusCode) {
                499 -> 15
                900, 901, 999 -> 0
                100 -> 0
                101 -> 3
                102 -> 6
                103 -> 1
                104 -> 2
                in 200..204 -> 0
                in 205..213 -> 2
                300, 301 -> 9
                in 302..304 -> 24
                305, 309 -> 7
                306, 308, 313, 314 -> 16
                307, 315, 316 -> 8
                in 310..312, 317, 318 -> 55
                399 -> 16
                400, 408 -> 11
                401, 409 -> 12
                402, 403, 410 -> 13
                in 404..406 -> 14
                407 -> 15
                501, 502 -> 23
                503, 504 -> 2
                507, 508 -> 2
                in 509..513 -> 23
                else -> 0
            }
        }
    }
}
