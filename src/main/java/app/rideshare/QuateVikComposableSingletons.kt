package app.rideshare

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared composable lambdas for [QuateVikScreenAppBar].
 */
internal object QuateVikComposableSingletons {
    /**
     * Draws nothing; QuateVikScreenAppBar passes it as GalrotixTopAppBar's last argument. One shared
     * instance avoids a new lambda per call.
     */
    internal val appBarEmptyLambda: @Composable () -> Unit = {}

    /**
     * Preview content showing [QuateVikScreenAppBar] with a no-op back action.
     */
    internal val appBarPreviewLambda: @Composable ColumnScope.() -> Unit =
        { QuateVikScreenAppBar(onBackPress = {}, modifier = Modifier) }
}
