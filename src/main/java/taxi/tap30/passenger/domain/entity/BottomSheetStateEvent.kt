/*
 * Event carrying a bottom sheet's state as an Int code.
 */
package taxi.tap30.passenger.domain.entity

data class BottomSheetStateEvent(
    val state: Int
)
