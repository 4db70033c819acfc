package ridepreviewscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.designsystem.extension.advancedShadow
import app.theme2.GalrotixTheme
import designsystem.components.Grabber
import ridepreview.viewmodel.RidePreviewViewModel

const val SingleItemSize = 125

@Composable
fun PreviewSheetContent(
    state: RidePreviewViewModel.State,
    modifier: Modifier = Modifier,
    onServiceSelected: (String) -> Unit,
    onGuideClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSizeChanged: (String, Dp) -> Unit,
    onFlexiblePriceSelected: (Int) -> Unit,
    onTabClick: (tabKey: String) -> Unit = {},
    tabularOffset: () -> Float = { 0f },
) {
    // Read through delegated state, so RidePreviewContent always gets the latest lambda even
    // though this composable keeps its old reference.
    val currentOnGuideClick by rememberUpdatedState(onGuideClick)
    val currentOnServiceSelected by rememberUpdatedState(onServiceSelected)

    // Keyed on the state field, so a changed value replaces the held state, while an equal value
    // keeps the previous instance.
    val ridePreviewV2 by remember(state.ridePreviewV2) { mutableStateOf(state.ridePreviewV2) }
    val selectedItem by remember(state.selectedItem) { mutableStateOf(state.selectedItem) }
    val priceRefresh by remember(state.priceRefresh) { mutableStateOf(state.priceRefresh) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = GalrotixTheme.paddings.padding4),
        contentAlignment = Alignment.Center,
    ) {
        // The shadow is applied before clip so the rounded clip does not cut it off.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .advancedShadow(
                    alpha = 0.15f,
                    cornerRadius = 16.dp,
                    blurRadius = 4.dp
                )
                .clip(GalrotixTheme.shapes.topRound16)
                .background(GalrotixTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The raised zIndex and opaque background keep the grabber drawn over any content that
            // overlaps it.
            Grabber(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalrotixTheme.colors.surface.primary)
                    .padding(bottom = GalrotixTheme.paddings.padding8)
                    .zIndex(10f)
            )

            // Arguments are positional, so their order must match RidePreviewContent's parameter
            // list.
            RidePreviewContent(
                ridePreviewV2,
                currentOnServiceSelected,
                currentOnGuideClick,
                onRetryClick,
                onSizeChanged,
                selectedItem,
                priceRefresh,
                onFlexiblePriceSelected,
                state.isTabularPreviewEnabled,
                tabularOffset,
                state.activeTabKey,
                state.tabularListHeight,
                onTabClick,
            )

            // Fixed 172.dp gap after the content at the bottom of the full-height column.
            Spacer(modifier = Modifier.height(172.dp))
        }

    }
}
