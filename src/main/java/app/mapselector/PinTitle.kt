/*
 * Pin title choices: none, the user's location, or suggestion text.
 */
package app.mapselector

sealed interface PinTitle {
    data object None : PinTitle
    data object UserLocation : PinTitle
    data class SuggestedLocation(val text: String) : PinTitle
}
