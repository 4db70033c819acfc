/*
 * Carries a page number and a page limit.
 */
package ripple.core

import kotlinx.serialization.Serializable

/**
 * Both values are Doubles, stored as given without range checks.
 */
@Serializable
data class Pagination(
    val page: Double,
    val limit: Double
) : CoreModel
