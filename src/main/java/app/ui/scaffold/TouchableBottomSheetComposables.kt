/*
 * Holds a shared composable lambda that renders a default SnackbarHost for whatever
 * SnackbarHostState it is given.
 */
package app.ui.scaffold

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

object TouchableBottomSheetComposables {

    val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { hostState ->
        SnackbarHost(
            hostState = hostState,
        )
    }
}
