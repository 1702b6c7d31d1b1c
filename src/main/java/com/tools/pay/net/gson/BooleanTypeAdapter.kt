package com.tools.pay.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import i8.b

class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(writer: b?, value: Boolean?) {
        writer?.L(value)
    }

    override fun read(reader: i8.a_2?) = when (reader?.K()) {
        JsonToken.BOOLEAN -> reader!!.A()
        // Any string other than "true" (case-insensitive) reads as false.
        JsonToken.STRING -> reader!!.I().toBoolean()
        // Any non-zero number, e.g. 2 or -1, reads as true.
        JsonToken.NUMBER -> reader!!.C() != 0
        JsonToken.NULL -> {
            reader!!.G()
            false
        }

        else -> {
            reader?.U()
            false
        }
    }
}
