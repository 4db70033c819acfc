/*
 * Creates a Material 3 SheetState that is kept only with remember, not saved to instance state. By
 * default it starts partially expanded, skips the hidden state and accepts every value change.
 */
package app.riderequest.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

@ExperimentalMaterial3Api @Composable fun rememberStandardBottomSheetStateNotSavable(initialValue: SheetValue = SheetValue.PartiallyExpanded, confirmValueChange: (SheetValue) -> Boolean = { alwaysConfirmValueChange(sheetValue = it) }, skipPartiallyExpanded: Boolean = false, skipHiddenState: Boolean = true, ): SheetState {
    val density = LocalDensity.current
    // Only skipPartiallyExpanded and confirmValueChange are keys. Changing initialValue,
    // skipHiddenState or density after the first composition does not rebuild the state. Passing a
    // new lambda instance on each recomposition does rebuild it.
    return remember(skipPartiallyExpanded, confirmValueChange) {
        SheetState(
            skipPartiallyExpanded = skipPartiallyExpanded,
            density = density,
            initialValue = initialValue,
            confirmValueChange = confirmValueChange,
            skipHiddenState = skipHiddenState,
        )
    }
}

/** Provides a default confirm value change implementation that allows all transitions. */
internal fun alwaysConfirmValueChange(sheetValue: SheetValue): Boolean = true
