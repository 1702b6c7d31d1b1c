/*
 * Reads a JSON number or numeric string as a Float. A null, a blank or unparsable string, or any
 * other token gives 0f.
 */
package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class FloatTypeAdapter : TypeAdapter<Float>() {
    override fun write(writer: JsonWriter?, value: Float?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?) = when (reader?.peek()) {
        // The number is read as a double and then narrowed, so it can lose precision.
        JsonToken.NUMBER -> reader!!.nextDouble().toFloat()
        JsonToken.STRING -> reader!!.nextString()?.takeIf { it.isNotBlank() }?.toFloatOrNull() ?: 0f
        JsonToken.NULL -> {
            reader!!.nextNull()
            0f
        }

        else -> {
            reader?.skipValue()
            0f
        }
    }
}
