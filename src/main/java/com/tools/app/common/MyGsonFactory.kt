package com.tools.app.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Builds the compact Gson instance with the map and int deserializers registered. */
internal class MyGsonFactory private constructor() : () -> Gson {
    /**
     * Same adapters as GsonFactory without pretty printing, so output stays on one line; disabling
     * HTML escaping leaves characters like < and = unescaped.
     */
    override fun invoke(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(MyGsonTypeToken().type, MapDeserializerDoubleAsIntFix())
            .registerTypeAdapter(Int::class.java, IntJsonDeserializer())
            .disableHtmlEscaping()
            .create()
    }

    /**
     * The shared instance is created once when the class loads.
     */
    companion object {
        internal val myGsonFactory: MyGsonFactory =
            MyGsonFactory()
    }
}
