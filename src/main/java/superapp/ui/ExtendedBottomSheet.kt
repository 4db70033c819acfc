/*
 * Draws a bottom sheet that shows the service grid from the app state in a rounded, scrollable
 * column. The grid is looked up from the state and passed to Services with the expanded flag. Card
 * clicks go to the caller's callback, and card view events are dropped.
 */
package superapp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.superapp.viewmodel.SuperAppViewModel
import app.superapp.viewmodel.findExpandedGrid
import app.superservice.ServiceCardClickParams
import app.theme2.GalrotixTheme
import designsystem.components.Grabber
import superapp.ui.component.Services

@Composable
internal fun ExtendedBottomSheet(
    state: SuperAppViewModel.SuperAppState,
    expanded: Boolean,
    onServiceCardClick: (ServiceCardClickParams, String) -> Unit,
) {
    val scrollState = rememberScrollState()
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Keyed on state, so findExpandedGrid runs again only when a state not equal to the previous
    // one arrives. A null result leaves only the grabber and spacers.
    val grid = remember(state) { state.findExpandedGrid() }
    // With an 800dp screen, the sheet stays between 160dp and 720dp tall. Content past the maximum
    // scrolls through scrollState.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.bottomSheet)
            .background(GalrotixTheme.colors.surface.primary)
            .heightIn(min = screenHeight * .20f, max = screenHeight * .90f)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A z-index of 10 draws the grabber above any sibling it overlaps.
        Grabber(Modifier.fillMaxWidth().zIndex(10f))
        Spacer(Modifier.size(16.dp))
        if (grid != null)
            Services(
                serviceGrid = grid,
                modifier = Modifier.padding(horizontal = 8.dp),
                isNewLayout = expanded,
                onServiceCardClick = { data, source ->
                    onServiceCardClick(data, source)
                },
                // Status changes are ignored in the expanded sheet
                onServiceCardView = { _, _, _ -> }
            )
        // With fill set to false, this spacer may take leftover height but is not forced to fill
        // it.
        Spacer(Modifier.weight(1f, false))
    }
}
