/*
 * Renders a settings section that offers an optional update: a short description text sits above a
 * full-width, tappable row with a label and a download icon. OptionalUpdateSection passes its
 * onClick straight through to DownloadButton, so the caller decides what a tap does. No state is
 * held here. All colours, shapes, paddings and text styles come from GalrotixTheme tokens.
 */
package setting.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme

@Composable
fun DownloadButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. clip comes before background and clickable, so the fill and the
    // press ripple stay inside the rounded shape. clickable comes before padding, so the padded
    // margin is also part of the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round12)
            .background(
                color = GalrotixTheme.colors.surface.brandLight,
            )
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding12,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) lets the label take all width the icon leaves free, which pushes the icon to
        // the row's end.
        Text(
            text = stringResource(R.string.optional_update_section_button),
            modifier = Modifier
                .weight(1f),
            style = GalrotixTheme.typography.body.medium,
            color = GalrotixTheme.colors.content.secondary,
        )

        // With a null contentDescription, accessibility services skip the icon and the label alone
        // gives the button's meaning.
        Icon(
            painter = painterResource(id = R.drawable.free_download),
            contentDescription = null,
            tint = GalrotixTheme.colors.content.secondary,
        )
    }
}

@Composable
fun OptionalUpdateSection(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                all = GalrotixTheme.paddings.padding16,
            ),
    ) {
        Text(
            text = stringResource(R.string.optional_update_section_description),
            style = GalrotixTheme.typography.body.small,
            color = GalrotixTheme.colors.content.secondary,
        )

        // The top padding is set on the caller-side modifier, so it spaces the button below the
        // description.
        DownloadButton(
            onClick = onClick,
            modifier = Modifier
                .padding(
                    top = GalrotixTheme.paddings.padding10,
                ),
        )
    }
}
