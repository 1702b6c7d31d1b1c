package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import i8.b
import java.math.BigDecimal

class BigDecimalTypeAdapter : TypeAdapter<BigDecimal>() {
    override fun write(writer: b?, value: BigDecimal?) {
        writer?.M(value)
    }

    /**
     * Lenient read: numbers and numeric strings parse, anything blank, null, malformed or
     * structured becomes zero.
     */
    override fun read(reader: i8.a_2?) = when (reader?.K()) {
        JsonToken.NUMBER,
        JsonToken.STRING -> reader!!.I()?.takeIf { it.isNotBlank() }?.toBigDecimalOrNull() ?: BigDecimal.ZERO

        JsonToken.NULL -> {
            reader!!.G()
            BigDecimal.ZERO
        }

        else -> {
            // Skipping the unexpected value keeps the reader aligned for the next field.
            reader?.U()
            BigDecimal.ZERO
        }
    }
}
