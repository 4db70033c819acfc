/*
 * Pairs a required badge title with an optional description.
 */
package feature.promo.domain

data class PromoBadgeModel(
    val title: String,
    val description: String?,
)
