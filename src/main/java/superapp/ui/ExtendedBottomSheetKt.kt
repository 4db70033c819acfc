/*
 * Renders a scrollable bottom sheet of service cards from a ready services state. The zone grid is
 * derived from the state by findExpandedGrid and handed to Services, whose card clicks are
 * forwarded to the caller unchanged. The sheet's height is bounded relative to the screen height,
 * and when no grid is found only the grabber and spacing are shown.
 */
package superapp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import designsystem.Grabber

import services.ServicesUiState
import services.findExpandedGrid

import servicegrid.BottomSheetZones

import superapp.ui.component.Services

import app.theme2.GalrotixTheme as AppTheme

import servicemodel.ServiceItem

@Composable
fun ExtendedBottomSheet(
    state: ServicesUiState.ServicesUiStateReady,
    promoAvailable: Boolean,
    onServiceCardClick: (ServiceItem, String) -> Unit
) {
    val scrollState = rememberScrollState()
    // For example, on a screen 800dp tall, the height bounds below become 160dp and 720dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Keyed on state, so findExpandedGrid runs again only when a different state arrives, not on
    // every recomposition such as one caused by scrolling.
    val zones: BottomSheetZones? = remember(state) {
        findExpandedGrid(state)
    }

    // The sheet takes between 20% and 90% of the screen height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.bottomSheet)
            .background(AppTheme.colors.surface.primary)
            .heightIn(
                min = screenHeight * 0.20f,
                max = screenHeight * 0.90f
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Grabber(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(10f)
        )

        Spacer(modifier = Modifier.size(16.dp))

        // When zones is null, no service content is rendered.
        zones?.let {
            Services(
                zoneContent = it,
                modifier = Modifier.padding(vertical = 0.dp, horizontal = 8.dp),
                promoAvailable = promoAvailable,
                onServiceCardClick = { data, source ->
                    onServiceCardClick(data, source)
                },
                onSelect = { _, _, _ -> }
            )
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}
