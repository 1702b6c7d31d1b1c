/*
 * Reads a JSON number or numeric string as a Long. It returns 0L for a null, a blank or unparsable
 * string, a number that is not a whole long, or any other token.
 */
package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LongTypeAdapter : TypeAdapter<Long>() {
    override fun write(writer: JsonWriter?, value: Long?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?) = when (reader?.peek()) {
        // A value such as 1.5 or 1e30 makes nextLong throw. The catch still consumes the number,
        // so the reader stays on the next token.
        JsonToken.NUMBER -> try {
            reader!!.nextLong()
        } catch (e: Throwable) {
            // Not a long: consume the number as a double and fall back to 0
            reader!!.nextDouble()
            0L
        }

        // "42" gives 42, and "4.2" or "" give 0L.
        JsonToken.STRING -> reader!!.nextString()?.takeIf { it.isNotBlank() }?.toLongOrNull() ?: 0L

        JsonToken.NULL -> {
            reader!!.nextNull()
            0L
        }

        else -> {
            reader?.skipValue()
            0L
        }
    }
}
