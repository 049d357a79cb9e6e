// Stands in for Firestore's value handling: what the app writes (maps, beans, numbers, dates, lists)
// is stored as Firestore types (Long, Double, Timestamp, ArrayList, map) and compared in its order.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Modifier
import java.util.Date

internal object Values {
    fun encodeFields(data: Any): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return encode(data) as? Map<String, Any?> ?: throw IllegalArgumentException("Invalid data: $data")
    }

    fun encodeList(values: Iterable<*>) = values.mapTo(ArrayList()) { encode(it) }

    fun encode(value: Any?, depth: Int = 0): Any? {
        require(depth < 500) { "Exceeded maximum depth of 500" }
        // Firestore's mapper throws on Char values, arrays and non-String map keys; this stub
        // stores a Char as a String, an array as a list and a key as its toString().
        return when (value) {
            null, is String, is Boolean, is Long, is Double, is Timestamp, is FieldValue -> value
            is Int, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            is Char -> value.toString()
            is Date -> Timestamp(value)
            is Enum<*> -> value.name
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to encode(it.value, depth + 1) }
            is Iterable<*> -> value.mapTo(ArrayList()) { encode(it, depth + 1) }
            is Array<*> -> value.mapTo(ArrayList()) { encode(it, depth + 1) }
            else -> bean(value, depth)
        }
    }

    /** A plain object is stored as a map of its public getters (getX -> "x", boolean isX -> "x"). */
    private fun bean(value: Any, depth: Int): Map<String, Any?> {
        // Only getters count here; Firestore's mapper also stores public fields and honors
        // @Exclude and @PropertyName.
        val fields = LinkedHashMap<String, Any?>()
        for (method in value.javaClass.methods) {
            if (Modifier.isStatic(method.modifiers) || method.parameterCount != 0 || method.declaringClass == Any::class.java) continue
            val name = method.name
            val property = when {
                name.startsWith("get") && name.length > 3 -> name.substring(3)
                name.startsWith("is") && name.length > 2 &&
                    (method.returnType == java.lang.Boolean.TYPE || method.returnType == java.lang.Boolean::class.java) -> name.substring(2)
                else -> continue
            }
            fields[property.replaceFirstChar { it.lowercaseChar() }] = encode(method.invoke(value), depth + 1)
        }
        return fields
    }

    fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(HashMap<String, Any?>()) { it.key.toString() to copy(it.value) }
        is List<*> -> value.mapTo(ArrayList()) { copy(it) }
        else -> value
    }

    /** Firestore's order of types: null, booleans, numbers, timestamps, strings, arrays, maps. */
    fun rank(value: Any?) = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is List<*> -> 5
        else -> 6
    }

    fun compare(a: Any?, b: Any?): Int {
        val byRank = rank(a).compareTo(rank(b))
        if (byRank != 0) return byRank
        // Firestore orders NaN before every other number; Double.compareTo puts it after them
        // here.
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is List<*> -> {
                val other = b as List<*>
                a.indices.firstOrNull { it >= other.size || compare(a[it], other[it]) != 0 }
                    ?.let { if (it >= other.size) 1 else compare(a[it], other[it]) }
                    ?: a.size.compareTo(other.size)
            }
            else -> 0
        }
    }
}
