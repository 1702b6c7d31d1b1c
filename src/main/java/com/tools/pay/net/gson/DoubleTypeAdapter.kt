/*
 * Reads a JSON number or numeric string as a Double. A null, a blank or unparsable string, or any
 * other token gives 0.0.
 */
package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double>() {
    override fun write(writer: JsonWriter?, value: Double?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?) = when (reader?.peek()) {
        JsonToken.NUMBER -> reader!!.nextDouble()
        // A quoted "2.5" gives 2.5, while "" or "abc" fall back to 0.0.
        JsonToken.STRING -> reader!!.nextString()?.takeIf { it.isNotBlank() }?.toDoubleOrNull() ?: 0.0
        JsonToken.NULL -> {
            reader!!.nextNull()
            0.0
        }

        else -> {
            reader?.skipValue()
            0.0
        }
    }
}
