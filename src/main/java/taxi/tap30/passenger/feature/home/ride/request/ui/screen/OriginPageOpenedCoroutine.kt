/*
 * Tells the origin view model that the origin page opened, passing true for first-time opening
 * only when the state's selected page is EditOrigin.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.compose.runtime.State
import originstate.OriginScreenState
import origin.OriginViewModel
import page.PageType

class OriginPageOpenedCoroutine(
    private val viewModel: OriginViewModel,
    private val state: State<OriginScreenState.ViewState>
) {
    fun run() =
        viewModel.onOriginPageOpened(pageOpenedFirstTime = state.value.selectedPage == PageType.EditOrigin)
}
