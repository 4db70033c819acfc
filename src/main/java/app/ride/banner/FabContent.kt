/*
 * Renders a waiting-time suggestion as a full-width floating action button with a time icon, an
 * update title and the given click handler, when invoked inside an animated visibility scope.
 */
package app.ride.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import ride.WaitingTimeSuggestion
import designsystem.components.ActionBarButton
import designsystem.components.GalrotixFab
import designsystem.components.ImageSource

/**
 * Both values are fixed at construction, so showing a different suggestion or handler needs a new
 * instance.
 */
internal class FabContent(
    private val waitingTimeSuggestion: WaitingTimeSuggestion?,
    private val onClick: () -> Unit,
) {
    /**
     * If the suggestion or its message is null, the safe calls yield null and the button has no
     * body text; otherwise the body is the message's getValue result.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) =
        GalrotixFab(
            modifier = Modifier.fillMaxWidth(),
            icon = ImageSource.Icon(icon = rememberVectorPainter(GalrotixTheme.icons.filled.time)),
            title = ActionBarButton.Text(text = stringResource(R.string.update)),
            body = waitingTimeSuggestion?.message?.getValue(),
            onClick = onClick,
        )
}
