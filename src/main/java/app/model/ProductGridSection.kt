/*
 * Groups vendor-tagged products under an optional title as one product section.
 */
package app.model

data class ProductGridSection(
    override val title: String?,
    val products: List<ProductWithVendor>,
) : ProductSection
