/*
 * Reads any scalar JSON value as a String. Null becomes "", and an array or object is skipped and
 * also gives "".
 */
package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(writer: JsonWriter?, value: String?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?) = when (reader?.peek()) {
        // nextString returns a number's literal text, so 12.0 stays "12.0" rather than being
        // reformatted.
        JsonToken.STRING,
        JsonToken.NUMBER -> reader!!.nextString()

        JsonToken.BOOLEAN -> reader!!.nextBoolean().toString()
        JsonToken.NULL -> {
            reader!!.nextNull()
            ""
        }

        else -> {
            reader?.skipValue()
            ""
        }
    }
}
