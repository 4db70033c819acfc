/*
 * One domain's pin hashes plus an optional expiration compared as text.
 */
package net.certificatepinning

internal data class DomainPinConfiguration(
    val domain: String,
    val pins: List<String>,
    val expiration: String?,
)
