/*
 * Bundles a venture's product sections with an optional title and show-more label.
 */
package app.model

data class SectionGroup(
    val venture: String,
    val title: String?,
    val sections: List<ProductSection>,
    val showMoreTitle: String?
)
