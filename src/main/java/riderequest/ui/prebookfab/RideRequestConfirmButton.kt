/*
 * Shows a full-width primary pill button that slides and fades in or out as isVisible changes,
 * passing the title, click handler and test tag straight to the design-system button.
 */
package riderequest.ui.prebookfab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.extension.slideInVertically
import compose.extension.slideOutVertically
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

/**
 * Silences the long-parameter-list check for this six-parameter signature.
 */
@Suppress("LongParameterList")
@Composable
internal fun RideRequestConfirmButton(
    isVisible: Boolean,
    isEnabled: Boolean,
    testTag: String?,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // On entry the slide takes 300 ms and the fade 500 ms, so the button settles before it is
    // fully opaque; on exit the fade takes 300 ms and the slide 500 ms. The caller's modifier goes
    // on this animated container, not on the button.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = slideInVertically(animationSpec = tween(durationMillis = 300))
            .plus(fadeIn(animationSpec = tween(durationMillis = 500))),
        exit = slideOutVertically(tween(durationMillis = 500))
            .plus(fadeOut(animationSpec = tween(durationMillis = 300)))
    ) {
        // The button is composed only while visible or animating out, and it leaves composition
        // once the exit finishes.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(
                title = title
            ),
            state = if (isEnabled) ButtonState.Loading else ButtonState.Enabled,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            testTag = testTag
        )
    }
}
