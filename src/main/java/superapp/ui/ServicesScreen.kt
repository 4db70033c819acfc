/*
 * Draws the services tab as a full-size column below the status bar, holding a localized title
 * and, when the ready state carries an extended grid, that grid of service cards. Card clicks go
 * to the caller with the fixed source string "services_tab". The second value the grid supplies is
 * dropped, and external-app requests from the grid are ignored.
 */
package superapp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.superapp.viewmodel.SuperAppViewModel.SuperAppState
import app.superservice.ServiceCardClickParams
import superapp.ui.component.Services
import taxi.tap30.passenger.feature.superapp.R
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun ServicesScreen(
    state: SuperAppState,
    bottomPadding: Dp = 0.dp,
    onServiceCardClick: (ServiceCardClickParams, String) -> Unit,
) {
    // statusBarsPadding keeps the content below the status bar, and bottomPadding reserves the
    // space the caller asks for at the bottom; it defaults to 0.dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleSection(stringResource(R.string.superapp_services))

        // When serviceGridExtended is null, only the title and the trailing spacer are drawn;
        // isLoading is fixed to false because the state is already ready.
        state.serviceGridExtended?.let { expandedGrid ->
            Services(
                serviceGrid = expandedGrid,
                modifier = Modifier.padding(horizontal = 8.dp),
                isNewLayout = false,
                onServiceCardClick = { serviceItem, _ ->
                    onServiceCardClick(serviceItem, "services_tab")
                },
                onServiceCardView = { _, _, _ -> },
            )
        }

        // Leaves 24.dp of empty space after the grid, or after the title when there is no grid.
        Spacer(Modifier.size(24.dp))
    }
}

/**
 * The default title applies only when no argument is given; ServicesScreen always passes its own
 * string.
 */
@Composable
private fun TitleSection(
    title: String = stringResource(R.string.orders_center),
) {
    Text(
        text = title,
        style = AppTheme.typography.headline.medium,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.paddings.padding16, vertical = AppTheme.paddings.padding14),
    )
}
