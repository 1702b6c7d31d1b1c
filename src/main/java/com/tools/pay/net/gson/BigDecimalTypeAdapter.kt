/*
 * Reads a JSON number or string as a BigDecimal, and returns ZERO for null, blank or unparsable
 * text, or any other token.
 */
package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

class BigDecimalTypeAdapter : TypeAdapter<BigDecimal>() {
    override fun write(writer: JsonWriter?, value: BigDecimal?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?) = when (reader?.peek()) {
        // nextString returns a number's literal text, so 12.50 keeps its scale instead of passing
        // through a double.
        JsonToken.NUMBER,
        JsonToken.STRING -> reader!!.nextString()?.takeIf { it.isNotBlank() }?.toBigDecimalOrNull() ?: BigDecimal.ZERO

        JsonToken.NULL -> {
            reader!!.nextNull()
            BigDecimal.ZERO
        }

        else -> {
            reader?.skipValue()
            BigDecimal.ZERO
        }
    }
}
