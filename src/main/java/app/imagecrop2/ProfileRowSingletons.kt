/*
 * Holds a prebuilt ColumnScope composable that shows a last-name ProfileRow with a fixed sample
 * subtitle, marked enabled and with no click handler.
 */
package app.imagecrop2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import taxi.tap30.passenger.feature.superapp.R

object ProfileRowSingletons {
    /**
     * As a val in an object, every caller reuses this same lambda instance.
     */
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        ProfileRow(
            title = stringResource(R.string.last_name),
            subtitle = "فلانی",
            isEnabled = true,
            onClick = null
        )
    }
}
