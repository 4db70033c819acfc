/*
 * Routes actions from the view model's actionFlow to side effects: placing a phone call through
 * the application container, or hiding the bottom sheet.
 */
package app.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.container.rememberApplicationContainer
import i7.PoiCallViewModel
import compose.extension.LaunchOnce

@Composable
fun HandlePoiCallActions(
    poiCallViewModel: () -> PoiCallViewModel,
    modalBottomSheetState: ModalBottomSheetState
) {
    val platformBridge = rememberApplicationContainer()
    LaunchOnce {
        poiCallViewModel().actionFlow.collect {
            when (it) {
                is PoiCallViewModel.Action.NavigateToPhoneCall -> {
                    // Skipped when no container is available, so the call request is dropped.
                    platformBridge?.openPhoneCall(it.phoneNumber)
                }

                PoiCallViewModel.Action.HideBottomSheet -> {
                    modalBottomSheetState.hide()
                }
            }
        }
    }
}
