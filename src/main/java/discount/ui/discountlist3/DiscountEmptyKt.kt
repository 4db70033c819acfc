/*
 * Draws the discount list's empty state: a full-width column on the primary surface color with a
 * circular icon badge, a title and a centered description, separated by 16dp spacers. Colors,
 * shapes and text styles all come from AppTheme. DiscountEmptyPreview shows it through
 * PassengerPreviewTheme, using the lambda held in DiscountEmptyComposables.
 */
package discount.ui.discountlist3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme
import app.theme2.PassengerPreviewTheme
import discount.R

/**
 * The caller's modifier reaches only the outer Box, so a caller can size or place the block but
 * cannot remove the inner 16dp inset or the background.
 */
@Composable
internal fun DiscountEmpty(
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // Modifier order matters: clipping comes first so the background is drawn as a circle. The
        // size is then 64dp, and the 8dp padding leaves a 48dp content area in which the 40x32dp
        // icon is centered.
        Box(modifier =
        Modifier.clip(AppTheme.shapes.circle)
            .background(AppTheme.colors.surface.secondary)
            .size(64.dp)
            .padding(8.dp),
        contentAlignment = Alignment.Center) {
            Icon(
                painterResource(R.drawable.ic_discount),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp, 32.dp),
            )
        }
        Spacer(Modifier.height(16.dp))
        // The title has no textAlign, so if it wraps, its lines align to the start, while the
        // Column still centers the text block as a whole.
        Text(text = stringResource(R.string.discount_empty_title), color = AppTheme.colors.content.primary, style = AppTheme.typography.headline.small)
        Spacer(Modifier.height(16.dp))
        // Center alignment is set here because the Column centers only the block, not the lines
        // inside a wrapped description.
        Text(text = stringResource(R.string.discount_empty_description), color = AppTheme.colors.content.secondary, style = AppTheme.typography.body.medium,
            textAlign = TextAlign.Center
            )
    }
}

/**
 * The lambda's ColumnScope receiver type matches the content parameter this call passes it to.
 */
@Composable
fun DiscountEmptyPreview() = PassengerPreviewTheme(content = DiscountEmptyComposables.emptyPreviewLambda)
