package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import i8.b

class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(writer: b?, value: String?) {
        writer?.N(value)
    }

    override fun read(reader: i8.a_2?) = when (reader?.K()) {
        // Numbers are returned as their string text, e.g. 42 becomes "42".
        JsonToken.STRING,
        JsonToken.NUMBER -> reader!!.I()

        JsonToken.BOOLEAN -> reader!!.A().toString()
        JsonToken.NULL -> {
            // JSON null reads as an empty string, so callers never receive null from this adapter.
            reader!!.G()
            ""
        }

        else -> {
            reader?.U()
            ""
        }
    }
}
