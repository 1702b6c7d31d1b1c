package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class IntTypeAdapter : TypeAdapter<Int>() {
    override fun write(writer: JsonWriter?, value: Int?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): Int = when (reader?.peek()) {
        // A fractional number such as 1.5 fails the int read; the catch still consumes it so the
        // stream stays aligned.
        JsonToken.NUMBER -> try {
            // A whole number outside the Int range fails it too and reads as 0.
            reader!!.nextInt()
        } catch (e: Throwable) {
            // Not an int: consume the number as a double and fall back to 0
            reader!!.nextDouble()
            0
        }

        // Strings like "12" parse; "1.5" or blank give 0.
        JsonToken.STRING -> reader!!.nextString()?.takeIf { it.isNotBlank() }?.toIntOrNull() ?: 0
        JsonToken.NULL -> {
            reader!!.nextNull()
            0
        }

        else -> {
            reader?.skipValue()
            0
        }
    }
}
