package app.model

/**
 * Represents a section with a single vendor
 */
data class VendorSection(
    override val title: String?,
    val vendor: Vendor
) : ProductSection
