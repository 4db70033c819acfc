package passenger.compose.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.scaffold.ScaffoldState
import app.ui.scaffold.TouchableBottomSheetScaffold
import app.ui.scaffold.TouchableBottomSheetState
import app.ui.scaffold.rememberTouchableBottomSheetScaffoldState
import app.ui.scaffold.rememberTouchableBottomSheetState

/**
 * A [TouchableBottomSheetScaffold] whose sheet applies status bar padding by default.
 */
@Composable
fun PassengerBottomSheetScaffold(
    sheetPeekHeight: Dp,
    sheetMinHeight: Dp = 0.dp,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetModifier: Modifier = Modifier.statusBarsPadding(),
    isSwipeable: Boolean = true,
    sheetState: TouchableBottomSheetState = rememberTouchableBottomSheetState(
        BottomSheetValue.Collapsed,
    ),
    scaffoldState: ScaffoldState = rememberTouchableBottomSheetScaffoldState(
        bottomSheetState = sheetState,
    ),
    content: @Composable ((PaddingValues) -> Unit)
) {
    // Passing any sheetModifier replaces the default statusBarsPadding, so callers must add it
    // themselves to keep it. sheetState reaches the scaffold only through the default
    // scaffoldState. When a caller passes its own scaffoldState, the sheetState argument is
    // ignored.
    TouchableBottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        state = scaffoldState,
        isSwipeable = isSwipeable,
        sheetMinHeight = sheetMinHeight,
        sheetPeekHeight = sheetPeekHeight,
        sheetModifier = sheetModifier,
        content = content,
    )
}
