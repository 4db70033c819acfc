/*
 * Event carrying a bottom sheet's state as one Boolean flag.
 */
package taxi.tap30.passenger.domain.entity

data class BottomSheetStateChangeEvent(
    val state: Boolean
)
