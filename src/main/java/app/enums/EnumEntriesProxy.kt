package app.enums

import java.io.Serializable

// Serialization proxy for [EnumEntriesList]; resolves back to the entries of the enum class on deserialization.
class EnumEntriesProxy<E : Enum<E>>(entries: Array<out E>) : Serializable {
    /**
     * Only the enum class is serialized, taken from the array's component type, not the entries
     * themselves.
     */
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries::class.java.componentType!! as Class<E>

    /**
     * Rebuilds the list from the enum class's constants at read time.
     */
    private fun readResolve(): Any {
        return enumEntries(enumClass.enumConstants)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
