/*
 * Reads a JSON value leniently as a Boolean, and returns false for null, arrays, objects or
 * unrecognised text.
 */
package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(writer: JsonWriter?, value: Boolean?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?) = when (reader?.peek()) {
        JsonToken.BOOLEAN -> reader!!.nextBoolean()
        // Only text equal to "true", ignoring case, gives true, so "yes" or "1" read as false.
        JsonToken.STRING -> reader!!.nextString().toBoolean()
        // Any non-zero integer counts as true, so 2 or -1 give true and 0 gives false.
        JsonToken.NUMBER -> reader!!.nextInt() != 0
        JsonToken.NULL -> {
            reader!!.nextNull()
            false
        }

        else -> {
            reader?.skipValue()
            false
        }
    }
}
