/*
 * Pairs a package value's key with its display title.
 */
package ridepreview

data class PackageValueUiModel(
    val key: String,
    val title: String,
)
