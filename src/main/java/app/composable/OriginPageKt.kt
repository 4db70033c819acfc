/*
 * Wraps SearchBottomSheet, forwarding the modifier, search box state, the three content slots and
 * the enabled flag.
 */
package app.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ridepreview.compose.SearchBottomSheet
import ridepreview.search.SearchBoxState

@Composable
fun OriginPage(
    currentSearchBoxState: SearchBoxState,
    onSearchBoxStateChanged: (SearchBoxState) -> Unit,
    bottomSheetContent: @Composable () -> Unit,
    pageTopContent: @Composable BoxScope.() -> Unit,
    bottomSheetTopContent: @Composable () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // These arguments are positional. The two content lambdas share the same type, so a wrong
    // order here would swap them without a compile error.
    SearchBottomSheet(
        modifier,
        currentSearchBoxState,
        bottomSheetTopContent,
        bottomSheetContent,
        pageTopContent,
        enabled
    )
}
