/*
 * Supplies two shared composable lambdas for the landscape routing layout, a top bar and a body,
 * and each one draws only an empty Box.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object RoutingScreenLandscapeSingletons {
    val landscapeTopBarLambda: @Composable ColumnScope.() -> Unit =
        { Box(modifier = Modifier) }
    val landscapeBodyLambda: @Composable () -> Unit =
        { Box(modifier = Modifier) }
}
