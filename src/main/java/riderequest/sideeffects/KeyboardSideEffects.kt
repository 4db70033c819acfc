/*
 * Drives keyboard and search-box focus from a bottom sheet's drag progress. The keyboard is hidden
 * while the sheet is not fully open, and focus is requested once it nears expansion.
 */
package riderequest.sideeffects

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

@Composable
fun HandleKeyboardSideEffects(
    sheetProgress: Float,
    sheetTargetValue: SheetValue,
    searchBoxFocusRequester: FocusRequester,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on both inputs, so the derived flag is rebuilt on each new progress value, while only
    // a flip of the boolean restarts the effect below.
    val isSheetProgressIncomplete by remember(sheetProgress, sheetTargetValue) {
        derivedStateOf { sheetProgress < 1f }
    }

    // For example, progress 0.8 with target Expanded gives true, and 0.8 while heading to
    // PartiallyExpanded gives false.
    val isSheetNearlyExpanded by remember(sheetProgress, sheetTargetValue) {
        derivedStateOf { sheetProgress > 0.7f && sheetTargetValue === SheetValue.Expanded }
    }

    LaunchedEffect(isSheetProgressIncomplete) {
        if (isSheetProgressIncomplete) {
            keyboardController?.hide()
        }
    }
    LaunchedEffect(isSheetNearlyExpanded) {
        if (isSheetNearlyExpanded) {
            searchBoxFocusRequester.requestFocus()
        }
    }
}
