/*
 * Defines a read-only map from header names to value lists. Implementers supply emptiness, getAll,
 * names and entries, and the default methods build lookup and iteration on getAll and entries.
 */
package http.headers

interface Headers2 {

    val caseInsensitiveName: Boolean

    fun isEmpty(): Boolean

    /**
     * A name mapped to an empty list still counts as contained.
     */
    operator fun contains(name: String): Boolean = getAll(name) != null

    fun contains(name: String, value: String): Boolean = getAll(name)?.contains(value) ?: false

    /**
     * Returns null both for an absent name and for an empty value list.
     */
    operator fun get(name: String): String? = getAll(name)?.firstOrNull()

    fun getAll(name: String): List<String>?

    fun names(): Set<String>

    fun entries(): Set<Map.Entry<String, List<String>>>

    fun forEach(body: (String, List<String>) -> Unit) {
        for ((key, values) in entries()) {
            body(key, values)
        }
    }

    companion object {
        val empty: Headers2 = HeadersImpl()

        fun build(caseInsensitiveNames: Boolean = false, builder: CameraRequest.() -> Unit): Headers2 {
            return FavoriteBottomSheetHeaderKt(caseInsensitiveNames).apply(builder).build()
        }
    }
}
