/*
 * On a Unit event, collapses the bottom sheet, then notifies the ride info presenter that state
 * was cleared.
 */
package taxi.tap30.passenger.ui.controller.ride

/**
 * Collapses bottom-sheet and handles state cleared.
 */
internal class StateClearedHandler(private val screen: InRideLegacyScreen) :
    Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        screen.collapseBottomSheet()
        screen.getRideInfoPresenter().stateCleared()
    }
}
