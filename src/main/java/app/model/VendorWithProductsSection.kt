package app.model

/**
 * Represents a section with multiple vendors and their products
 */
data class VendorWithProductsSection(
    override val title: String?,
    val vendors: List<VendorWithProducts>
) : ProductSection
