/*
 * Holds an arrival clock time as an hour and a minute and renders it through a localized string
 * resource, zero-padding the minute so that hour 9 and minute 5 give 9 and 05.
 */
package app.bottombar

import androidx.compose.runtime.Composable
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource

data class EstimatedTimeToArrivalUiState(
    val minute: Int = 0,
    val hour: Int = 0
) {
    @Composable
    fun getString(): String {
        // Pads single-digit minutes with a leading zero
        val min = if (minute < 10) {
            "0$minute"
        } else {
            minute.toString()
        }
        // The hour is not padded, so 7 stays 7.
        val hor = hour.toString()
        return stringResource(
            resource = AppStrings.bellaza_estimated_time_to_arrival,
            hor,
            min
        )
    }
}
