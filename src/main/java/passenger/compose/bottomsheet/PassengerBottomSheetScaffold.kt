/*
 * Wraps TouchableBottomSheetScaffold with passenger defaults: the sheet starts Collapsed, and the
 * default scaffold state is built from whatever sheetState is passed. A caller who supplies only a
 * custom sheetState therefore still gets a scaffold state bound to it. isSwipeable is passed
 * through as sheetGesturesEnabled, and the caller's sheet content is placed inside a Column that
 * carries the sheet modifier and minimum height.
 */
package passenger.compose.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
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
        touchableBottomSheetState = sheetState,
    ),
    content: @Composable ((PaddingValues) -> Unit)
) {
    // Any sheetModifier argument replaces the default statusBarsPadding, so a caller who still
    // wants that padding must chain it in. The default sheetMinHeight of 0.dp adds no lower bound.
    TouchableBottomSheetScaffold(
        // This scaffold takes no sheet modifier or minimum height: both go on the sheet's column.
        sheetContent = { Column(modifier = sheetModifier.heightIn(min = sheetMinHeight), content = sheetContent) },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = isSwipeable,
        sheetPeekHeight = sheetPeekHeight,
        content = content,
    )
}
