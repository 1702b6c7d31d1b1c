/*
 * Each call to the factory builds a fresh pretty-printed Gson that leaves HTML characters
 * unescaped and hands the GsonTypeToken type and Int to custom deserializers.
 */
package com.tools.app.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Builds the pretty-printing Gson instance with the map and int deserializers registered. */
internal class GsonFactory private constructor() : () -> Gson {
    override fun invoke(): Gson {
        return GsonBuilder()
              .registerTypeAdapter(GsonTypeToken().type, MapDeserializerDoubleAsIntFix())
              .registerTypeAdapter(Int::class.java, IntJsonDeserializer())
              .disableHtmlEscaping()
              .setPrettyPrinting()
              .create()
    }

    companion object {
        /**
         * Only shared instance; each invocation still constructs a new Gson.
         */
        internal val gsonFactory: GsonFactory = GsonFactory()
    }
}
