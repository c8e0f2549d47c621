/*
 * Maps the dial preview reply to and from kotlinx-serialization by hand: the companion's
 * serializer() hands out the private Serializer object, whose descriptor names three optional
 * elements. Deserializing reads the elements in any order into locals that start at the
 * constructor defaults, then builds one instance; serializing writes all three back.
 */
package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * 表盘预览接口的返回：names 为设备各内置表盘的预览图地址（按表盘顺序）。
 */
class DialPreviewResponse(
    val code: String = "",
    val msg: String = "",
    val names: List<String> = emptyList()
) {
    override fun toString() = "DialPreviewResponse(code=$code, msg=$msg, names=$names)"

    companion object {
        // kotlinx-serialization finds a class's serializer through its companion's serializer()
        @JvmStatic
        fun serializer(): KSerializer<DialPreviewResponse> = Serializer
    }

    private object Serializer : KSerializer<DialPreviewResponse> {
        /**
         * The descriptor and both directions share this one list serializer, so names is read and
         * written in the same element format.
         */
        private val namesSerializer = ListSerializer(String.serializer())

        /**
         * The element order here fixes the indices 0, 1 and 2 that deserialize and serialize use,
         * so moving an element would change which field each index fills.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("model.DialPreviewResponse") {
            element("code", String.serializer().descriptor, isOptional = true)
            element("msg", String.serializer().descriptor, isOptional = true)
            element("names", namesSerializer.descriptor, isOptional = true)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            // These locals start at the constructor defaults, so input such as {"code":"0"} yields
            // an empty msg and an empty names list.
            var code = ""
            var msg = ""
            var names = emptyList<String>()
            // Loops until DECODE_DONE; any index outside 0 to 2 throws a SerializationException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> code = decodeStringElement(descriptor, 0)
                    1 -> msg = decodeStringElement(descriptor, 1)
                    2 -> names = decodeSerializableElement(descriptor, 2, namesSerializer)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            DialPreviewResponse(code, msg, names)
        }

        override fun serialize(encoder: Encoder, value: DialPreviewResponse) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.code)
            encodeStringElement(descriptor, 1, value.msg)
            encodeSerializableElement(descriptor, 2, namesSerializer, value.names)
        }
    }
}
