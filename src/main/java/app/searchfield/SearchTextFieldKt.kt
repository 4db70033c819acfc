/*
 * Draws a tinted cancel icon that works as a tap target with no ripple feedback, for use as the
 * trailing element of a search field.
 */
package app.searchfield

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * The caller's modifier comes first and the no-ripple click is appended to it, so tapping the icon
 * invokes onClick.
 */
@Composable
fun SearchTextFieldCancelTailing(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Icon(
        painter = rememberVectorPainter(GalrotixTheme.icons.filled.cancel),
        contentDescription = stringResource(R.string.erase),
        modifier = modifier.clickableWithNoRipple { onClick.invoke() },
        tint = GalrotixTheme.colors.content.disable,
    )
}
