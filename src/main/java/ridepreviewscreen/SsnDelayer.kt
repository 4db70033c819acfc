/*
 * When the state needs SSN, waits 20 ms and then sets the shared visibility flag to true;
 * otherwise the flag is left untouched.
 */
package ridepreviewscreen

import kotlinx.coroutines.delay
import ridepreview.viewmodel.RidePreviewViewModel

class SsnDelayer(
    private val state: RidePreviewViewModel.State,
    private val ssnVisible: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (state.needsSsn) {
            delay(20)
            ssnVisible.value = true
        }
    }
}
