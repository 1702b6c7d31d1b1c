package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import i8.b

class IntTypeAdapter : TypeAdapter<Int>() {
    override fun write(writer: b?, value: Int?) {
        writer?.M(value)
    }

    override fun read(reader: i8.a_2?): Int = when (reader?.K()) {
        // A fractional number such as 1.5 fails the long read; the catch still consumes it so the
        // stream stays aligned.
        JsonToken.NUMBER -> try {
            // Narrowing a long that fits but exceeds Int range wraps instead of failing.
            reader!!.C().toInt()
        } catch (e: Throwable) {
            // Not an int: consume the number as a double and fall back to 0
            reader!!.B()
            0
        }

        // Strings like "12" parse; "1.5" or blank give 0.
        JsonToken.STRING -> reader!!.I()?.takeIf { it.isNotBlank() }?.toIntOrNull() ?: 0
        JsonToken.NULL -> {
            reader!!.G()
            0
        }

        else -> {
            reader?.U()
            0
        }
    }
}
