package app.model

/**
 * Represents a vendor with their associated products
 */
data class VendorWithProducts(
    val vendor: Vendor,
    val products: List<ProductCard>
)
