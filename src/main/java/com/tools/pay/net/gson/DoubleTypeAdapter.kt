package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import i8.b

class DoubleTypeAdapter : TypeAdapter<Double>() {
    override fun write(writer: b?, value: Double?) {
        writer?.M(value)
    }

    override fun read(reader: i8.a_2?) = when (reader?.K()) {
        JsonToken.NUMBER -> reader!!.B()
        // Blank or non-numeric strings fall back to 0.0 instead of throwing.
        JsonToken.STRING -> reader!!.I()?.takeIf { it.isNotBlank() }?.toDoubleOrNull() ?: 0.0
        JsonToken.NULL -> {
            reader!!.G()
            0.0
        }

        else -> {
            // Arrays and objects are skipped whole so parsing continues after them.
            reader?.U()
            0.0
        }
    }
}
