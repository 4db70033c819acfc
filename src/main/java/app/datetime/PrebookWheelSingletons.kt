/*
 * Holds a composable lambda that previews the prebook wheel bottom sheet. Fixture config is mapped
 * to the domain type and then to the wheel UI model, with no preselected date. The sheet sits at
 * the bottom-start of a full-size column filled with the theme's surface background.
 */
package app.datetime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ridepreview.fixture.prebookConfig
import app.ridepreview.mapper.toPreBookConfig
import app.theme2.GalrotixTheme
import app.ui.preview.toPrebookDatePickerWheelUiModel

internal object PrebookWheelSingletons {
    /**
     * A `ColumnScope` receiver, so it can only be invoked inside a column layout.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().background(GalrotixTheme.colors.surface.background),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // Preview with fixture data and a no-op confirm callback
            PrebookDatePickerWheelBottomSheet(
                toPrebookDatePickerWheelUiModel(
                    toPreBookConfig(prebookConfig)
                ),
                null,
                {}
            )
        }
    }
}
