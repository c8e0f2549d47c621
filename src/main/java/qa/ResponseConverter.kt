package qa

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type

/**
 * The converter MyApp hands to Net: a successful (2xx) body is JSON read into the type the request
 * asks for (kotlinx-serialization). A body whose [code] field is present and is not [success] is a
 * server-side failure: it throws ResponseException with the body's [message] field.
 * Strings, byte arrays and the Response itself come back as Net's own converter gives them.
 */
class ResponseConverter @JvmOverloads constructor(
    val success: String = "200",
    val code: String = "code",
    val message: String = "msg",
) : NetConverter {

    @Throws(Throwable::class)
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // Targets that Net's own converter handles return here. A null result falls through to the
        // JSON path.
        NetConverter.onConvert<R>(succeed, response)?.let { return it }
        // An OkHttp body can be read only once, so it is kept as a string for both the code check
        // and the decode.
        val body = response.body?.string() ?: throw ConvertException(response, "empty body")
        val fields = try {
            json.parseToJsonElement(body) as? JsonObject
        } catch (e: Exception) {
            throw ConvertException(response, "not JSON", e)
        }
        // The failure check is skipped when the code is missing, when it is not a primitive, or
        // when the body is not a JSON object.
        val serverCode = (fields?.get(code) as? JsonPrimitive)?.content
        if (fields != null && serverCode != null && serverCode != success) {
            // When the msg field is absent, the code itself becomes the message.
            throw ResponseException(response, (fields[message] as? JsonPrimitive)?.content ?: serverCode)
        }
        @Suppress("UNCHECKED_CAST")
        return try {
            json.decodeFromString(json.serializersModule.serializer(succeed), body) as R
        } catch (e: Exception) {
            throw ConvertException(response, e.message, e)
        }
    }

    companion object {
        /** Fields the app's models do not name are skipped, so a server adding one breaks nothing. */
        val json = Json {
            ignoreUnknownKeys = true
            // A null or unknown enum value for a non-null field that has a default takes the
            // default instead of failing.
            coerceInputValues = true
        }
    }
}
