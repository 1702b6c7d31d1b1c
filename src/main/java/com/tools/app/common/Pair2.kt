/*
 * Value pair whose equality and hash depend on both components.
 */
package com.tools.app.common

class Pair2<A, B>(val first: A, val second: B) {
    override fun toString(): String = "StateTuple2(a=$first, b=$second)"

    override fun hashCode(): Int {
        // Null components hash as 0, so hashes 1 and 2 give 31*1+2 = 33.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Pair2<*, *>) return false

        if (first != other.first) return false

        if (second != other.second) return false

        return true
    }
}
