/*
 * Draws a 40dp circular location button that handles both normal and rage clicks and cross-fades
 * between a progress spinner and a GPS status icon. AnimatedContent is keyed on isLoading, so only
 * loading changes animate, while GPS enabled or tracking changes swap the icon without a
 * transition. Accessibility services see only the supplied description, because the children's
 * semantics are cleared.
 */
package userlocationstatus

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.designsystem.extension.detectRageClickable
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.riderequest.R

@Composable
internal fun UserLocationStatusGpsComponent(
    isLoading: Boolean,
    isGpsEnabled: Boolean,
    isGpsTracking: Boolean,
    contentDescriptionText: String,
    onClick: () -> Unit,
    onRageClick: () -> Unit,
) {
    AnimatedContent(
        targetState = isLoading,
        modifier = Modifier
            .clearAndSetSemantics {
                contentDescription = contentDescriptionText
            }
            .size(40.dp)
            .clip(AppTheme2.shapes.circle)
            .detectRageClickable(onClick = onClick, onRageClick = onRageClick)
    ) { isLoading ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // This uses the lambda's isLoading, which is the state being animated in or out, not
            // the outer parameter, so an exiting frame keeps its old content.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    color = AppTheme2.colors.content.primary,
                    strokeWidth = 2.dp,
                )
            } else {
                // A disabled GPS takes priority over tracking: with enabled=false and
                // tracking=true the disabled icon shows, and when GPS is enabled but not tracking
                // the not-found drawable shows.
                val icon = when {
                    isGpsEnabled.not() -> AppTheme2.icons.outlined.myLocationDisabledNew
                    isGpsTracking -> AppTheme2.icons.outlined.myLocationNew
                    else -> ImageVector.vectorResource(R.drawable.ic_gps_not_found)
                }

                // The icon is tinted with the primary content colour, matching the spinner.
                Image(
                    painter = rememberVectorPainter(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(AppTheme2.colors.content.primary)
                )
            }
        }
    }
}
