/*
 * Lays out a discount card's body as one row. On the left is a text column holding the title, an
 * optional subtitle and the caller's action content. A fixed 16dp gap follows. On the right,
 * BaseTrailingComponent receives the image placeholder and the badge flag. Both strings go through
 * toPersianDigits before display.
 */
package app.discount.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.android.ext.toPersianDigits
import app.theme2.GalrotixTheme

@Composable
fun DefaultContent(
    title: String,
    subtitle: String?,
    hasBadge: Boolean,
    imagePlaceHolder: @Composable () -> Unit,
    actionButtonContent: @Composable () -> Unit,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic height.
    // This gives the trailing component a bounded height. Bottom alignment keeps shorter children
    // on the lower edge.
    Row(
        modifier = Modifier
            .padding(GalrotixTheme.paddings.padding16)
            .height(intrinsicSize = IntrinsicSize.Max),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f gives the text column only the width left after the spacer and trailing
        // component, so long titles wrap instead of pushing the image out.
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title.toPersianDigits(),
                style = GalrotixTheme.typography.headline.xSmall.copy(color = GalrotixTheme.colors.content.primary)
            )
            // When subtitle is null, both the gap and the subtitle text are skipped, so the action
            // content sits directly under the title.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding2))
                Text(
                    text = subtitle.toPersianDigits(),
                    style = GalrotixTheme.typography.body.xSmall.copy(GalrotixTheme.colors.content.primary.copy(0.75f))
                )
            }
            actionButtonContent()
        }
        Spacer(modifier = Modifier.size(16.dp))

        // hasBadge is passed through as spaceBetween.
        BaseTrailingComponent(spaceBetween = hasBadge, imagePlaceHolder = imagePlaceHolder)
    }
}
