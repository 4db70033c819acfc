/*
 * Bundles the drawer, touchable bottom sheet and snackbar host states into one stable holder with
 * no behavior of its own.
 */
package app.ui.scaffold

import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Stable

@Stable
@ExperimentalMaterialApi
class ScaffoldState(
    val drawerState: DrawerState,
    val touchableBottomSheetState: TouchableBottomSheetState,
    val snackbarHostState: SnackbarHostState
) {
}
