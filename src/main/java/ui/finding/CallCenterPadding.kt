package ui.finding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.scaffold.TouchableBottomSheetState

/**
 * Holds the finding event content (bid proposal or maker-taker details) at the top of the map
 * area, above the sheet. The content is not cut to the space above the sheet: its measured height
 * decides the sheet height, so limiting it here would shrink it on every pass. The bid content
 * pads itself below the status bar; the other content gets that padding here.
 */
@Composable
internal fun CallCenterPadding(
    eventHeight: Dp,
    peekHeight: Dp,
    sheetHeight: Dp,
    sheetState: TouchableBottomSheetState,
    shouldShowElsaRo: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    val modifier = if (shouldShowElsaRo) Modifier.fillMaxSize() else Modifier.fillMaxSize().statusBarsPadding()
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        content()
    }
}
