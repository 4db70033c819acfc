/*
 * Draws a full-width, large, primary pill button titled with the localized call-support string; a
 * click calls callSupport on the current Android Context.
 */
package app.splash4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.support.callSupport
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.splash.R

@Composable
internal fun SplashCallSupportButton(
    modifier: Modifier = Modifier,
) {
    // Read here during composition, because onClick runs outside composition and cannot read
    // LocalContext.
    val context = LocalContext.current
    GalrotixButton(
        type = ButtonType.Primary,
        size = ImageSize.Large,
        content = ButtonContent.Pill(title = stringResource(R.string.call_support)),
        modifier = modifier.fillMaxWidth(),
        onClick = context::callSupport,
    )
}
