package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import i8.b

class FloatTypeAdapter : TypeAdapter<Float>() {
    override fun write(writer: b?, value: Float?) {
        writer?.M(value)
    }

    override fun read(reader: i8.a_2?) = when (reader?.K()) {
        // Read as a double then narrowed, so large values lose precision.
        JsonToken.NUMBER -> reader!!.B().toFloat()
        JsonToken.STRING -> reader!!.I()?.takeIf { it.isNotBlank() }?.toFloatOrNull() ?: 0f
        JsonToken.NULL -> {
            reader!!.G()
            0f
        }

        else -> {
            // Unexpected tokens are skipped and mapped to 0f.
            reader?.U()
            0f
        }
    }
}
