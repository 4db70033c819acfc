/*
 * Pairs a package type's key with its display title.
 */
package ridepreview

data class PackageTypeUiModel(
    val key: String,
    val title: String,
)
