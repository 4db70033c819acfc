/*
 * Holds one address string for a point; as a data class it gets value-based equality and copy.
 */
package ui.pointaddress

data class PointAddressUiModel(
    val address: String
)
