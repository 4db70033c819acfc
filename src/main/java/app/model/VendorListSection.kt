package app.model

/**
 * Represents a section with a list of vendors
 */
data class VendorListSection(
    override val title: String?,
    val vendors: List<Vendor>
) : ProductSection
