/*
 * Plain value holder pairing a title with a description for address detail display.
 */
package app.destination.address

data class DestinationAddressDetailUiModel(
    val title: String,
    val description: String
)
