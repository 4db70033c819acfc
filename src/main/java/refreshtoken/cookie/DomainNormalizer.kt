package refreshtoken.cookie

/**
 * Turns a cookie's Domain attribute into a bare host name: surrounding spaces and a leading dot
 * are dropped and the name is lower-cased. A blank attribute gives null.
 */
internal object DomainNormalizer {
    fun normalize(domain: String): String? =
        domain.trim().removePrefix(".").lowercase().ifBlank { null }
}
