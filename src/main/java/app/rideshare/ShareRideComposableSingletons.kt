package app.rideshare

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared composable lambdas for [ShareRideScreenAppBar].
 */
internal object ShareRideComposableSingletons {
    /**
     * Draws nothing; ShareRideScreenAppBar passes it as GalrotixTopAppBar's last argument. One shared
     * instance avoids a new lambda per call.
     */
    internal val appBarEmptyLambda: @Composable () -> Unit = {}

    /**
     * Preview content showing [ShareRideScreenAppBar] with a no-op back action.
     */
    internal val appBarPreviewLambda: @Composable ColumnScope.() -> Unit =
        { ShareRideScreenAppBar(onBackPress = {}, modifier = Modifier) }
}
