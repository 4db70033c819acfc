/*
 * Holds optional call-to-action text and an enabled flag.
 */
package feature.promo.domain

data class ShowMoreModel(
    val cta: String?,
    val enabled: Boolean
)
