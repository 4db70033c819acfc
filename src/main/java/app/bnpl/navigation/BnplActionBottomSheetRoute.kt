package app.bnpl.navigation

/**
 * A stateless route with type-based equality and a constant hash, so every instance is
 * interchangeable with INSTANCE.
 */
data object BnplActionBottomSheetRoute {
    override fun toString(): String = "BnplActionBottomSheet"
}
