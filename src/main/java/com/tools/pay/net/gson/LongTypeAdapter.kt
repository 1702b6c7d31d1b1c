package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import i8.b

class LongTypeAdapter : TypeAdapter<Long>() {
    override fun write(writer: b?, value: Long?) {
        writer?.M(value)
    }

    override fun read(reader: i8.a_2?) = when (reader?.K()) {
        // Fractional numbers such as 2.5 fail here and fall to the catch, which consumes them and
        // returns 0.
        JsonToken.NUMBER -> try {
            reader!!.D()
        } catch (e: Throwable) {
            // Not a long: consume the number as a double and fall back to 0
            reader!!.B()
            0L
        }

        // Only whole-number strings parse; blank or "2.5" give 0.
        JsonToken.STRING -> reader!!.I()?.takeIf { it.isNotBlank() }?.toLongOrNull() ?: 0L

        JsonToken.NULL -> {
            reader!!.G()
            0L
        }

        else -> {
            reader?.U()
            0L
        }
    }
}
