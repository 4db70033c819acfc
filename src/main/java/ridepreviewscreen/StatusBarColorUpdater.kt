/*
 * Sets the status bar color from the stored sheet value: white while it is Expanded and the
 * transparent color for any other value. When the updater is disabled, the color is left
 * unchanged.
 */
package ridepreviewscreen

import android.app.Activity
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.MutableState
import taxi.tap30.passenger.feature.ridepreview.R

class StatusBarColorUpdater(private val isDisabled: Boolean, private val activity: Activity, private val sheetState: MutableState<BottomSheetValue>) : Any() {

    suspend fun invoke() {
        if (isDisabled) return
        if (sheetState.value == BottomSheetValue.Expanded) {
            activity.changeStatusBarColor(R.color.white)
            return
        }
        activity.changeStatusBarColor(R.color.we_transparent)
    }
}
