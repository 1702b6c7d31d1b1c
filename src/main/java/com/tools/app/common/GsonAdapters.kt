/*
 * Collects the app's Gson pieces: two accessors for its Gson instances, a type token for
 * Map<String, Any>, a map deserializer that turns whole JSON numbers back into integers, a lenient
 * Int deserializer, and a ParameterizedType naming a List of a given class. The map deserializer
 * walks the JSON tree recursively, so nested objects and arrays inside the map get the same number
 * handling.
 */
package com.tools.app.common

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The app's compact Gson. */
fun gson(): Gson = MyGsonFactory.myGsonFactory()

/** The pretty-printing Gson. */
fun defaultGson(): Gson = GsonFactory.gsonFactory()

/**
 * Subclassed so the generic Map<String, Any> survives erasure, and the token's type is the full
 * parameterized map type.
 */
internal class GsonTypeToken : TypeToken<Map<String, Any>>()

internal typealias MyGsonTypeToken = GsonTypeToken

/** Reads a map's whole numbers as Int (Long when too big) instead of Gson's Double. */
internal class MapDeserializerDoubleAsIntFix : JsonDeserializer<Map<String, Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        read(json) as Map<String, Any?>

    /**
     * Objects become LinkedHashMaps, so key order is kept, and arrays become lists, each element
     * read the same way.
     */
    private fun read(json: JsonElement): Any? = when {
        json.isJsonArray -> json.asJsonArray.map { read(it) }
        json.isJsonObject -> json.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to read(it.value) }
        // Example: 3.0 becomes Int 3, 3.5 stays a Double, and 5000000000 is whole but outside the
        // Int range, so it becomes a Long.
        json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> json.asNumber.let { n ->
            val d = n.toDouble()
            when {
                d != Math.rint(d) -> d
                d.toLong() in Int.MIN_VALUE..Int.MAX_VALUE -> d.toInt()
                else -> n.toLong()
            }
        }
        json.isJsonPrimitive && json.asJsonPrimitive.isBoolean -> json.asBoolean
        // Any remaining primitive is read as a string, and JSON null falls to the else branch as
        // null.
        json.isJsonPrimitive -> json.asString
        else -> null
    }
}

/** Reads an int sent as a number, as text ("12", "12.0") or as "" (0). */
internal class IntJsonDeserializer : JsonDeserializer<Int> {
    /**
     * Example: 12 reads as "12" and gives 12; "12.7" gives 12 because toInt truncates; "" or "abc"
     * parse to null and give 0.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int =
        json.asString.toDoubleOrNull()?.toInt() ?: 0
}

/** The type List<clazz>. */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    /**
     * Always List, whatever clazz is, so passing this to Gson reads a JSON array whose elements
     * are of clazz.
     */
    override fun getRawType(): Type = List::class.java

    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
}
