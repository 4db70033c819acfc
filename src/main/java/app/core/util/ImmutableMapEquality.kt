/*
 * Helpers for Map equality and hashing: equals looks up each entry of the other map in this one,
 * and hashCode uses the entry set's hash.
 */
package app.core.util

internal object ImmutableMapEquality {
    internal fun <K, V> containsEntry(map: Map<K, V>, element: Map.Entry<K, V>): Boolean {
        val value = map.get(element.key)
        return if (value != null) {
            value == element.value
        } else {
            // A null lookup can mean either a null value or an absent key, so containsKey decides.
            element.value == null && map.containsKey(element.key)
        }
    }

    internal fun <K, V> equals(thisMap: Map<K, V>, otherMap: Map<*, *>): Boolean {
        // Precondition: the sizes must match, or require throws IllegalArgumentException instead
        // of returning false.
        require(thisMap.size == otherMap.size)
        @Suppress("UNCHECKED_CAST")
        return otherMap.entries.all { containsEntry(thisMap, it as Map.Entry<K, V>) }
    }

    internal fun <K, V> hashCode(map: Map<K, V>): Int {
        return map.entries.hashCode()
    }
}
