/*
 * Draws a horizontal strip for a conversion offer from ConversionOfferBodyUIModel: an optional
 * image with a caption, then a rounded card that holds two BenefitItem columns with a thin divider
 * between them. The first column reads the benefit fields and the second reads the eta fields.
 * BenefitItem shows a title, with a unit beside it when there is one, above a single centered
 * description line. Each BenefitItem passes its strings through localized before showing them, but
 * the image caption is shown as given.
 */
package app.conversionoffer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.advancedShadow
import app.designsystem.extension.localized
import app.conversionoffer.ImageBoxUiModel
import app.conversionoffer.ConversionOfferBodyUIModel
import app.theme2.GalrotixTheme as AppTheme2

/**
 * Shadow tint for the card, passed as the first argument to advancedShadow below; declared
 * top-level and public, so it is visible across the package.
 */
val shadowColor = Color(0xFFDDEDE7)

@Composable
fun WaiteAndShareBenefits(
    data: ConversionOfferBodyUIModel,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When imageBox is null nothing is emitted here, so the weighted card takes the full row
        // width; otherwise this fixed 79dp-wide column comes first and is followed by the 8dp row
        // spacing.
        data.imageBox?.let {
            Column(
                modifier = Modifier
                    .width(79.dp)
                    .height(86.dp)
                    .padding(
                        horizontal = AppTheme2.paddings.padding16,
                        vertical = AppTheme2.paddings.padding8
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RemoteImage(
                    imageModel = { it.image },
                    modifier = Modifier
                        .width(52.5.dp)
                        .height(51.dp),
                    options = ImageOptions(contentScale = ContentScale2.Fit)
                )
                // Kept to one line with soft wrap off, and moved up 4dp so the caption sits
                // tighter under the image.
                Text(
                    text = it.text,
                    modifier = Modifier.offset(y = (-4).dp),
                    color = AppTheme2.colors.content.secondary,
                    style = AppTheme2.typography.label.xSmall,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }

        // weight(1f) gives the card whatever width is left after the image column and spacing. The
        // shadow is added before the background, and the padding comes last so it insets the
        // content inside the rounded surface.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(80.dp)
                .advancedShadow(
                    shadowColor,
                    0.6f,
                    12.dp,
                    6.dp,
                    0.dp
                )
                .background(
                    color = AppTheme2.colors.surface.primary,
                    shape = AppTheme2.shapes.round12
                )
                .padding(
                    horizontal = AppTheme2.paddings.padding16,
                    vertical = AppTheme2.paddings.padding8
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both items carry weight(1f), so they split the card's inner width equally on either
            // side of the 1dp divider.
            BenefitItem(
                title = data.benefitTitle,
                unit = data.benefitUnit,
                description = data.benefitDescription,
                isStrikethrough = data.isBenefitDescriptionStrikethrough,
                modifier = Modifier.weight(1f)
            )

            // Thin vertical divider; the row's vertical centering places it at mid-height between
            // the two items.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(28.5.dp)
                    .background(color = AppTheme2.colors.border.primary)

            )

            BenefitItem(
                title = data.etaTitle,
                unit = data.etaUnit,
                description = data.etaDescription,
                isStrikethrough = data.isEtaDescriptionStrikethrough,
                modifier = Modifier.weight(1f)
            )
        }
    }
}


/**
 * Stacks a fixed 32dp-high title row above the description, centering both horizontally within the
 * width the caller's modifier gives.
 */
@Composable
fun BenefitItem(
    title: String,
    unit: String?,
    description: String,
    isStrikethrough: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title.localized(),
                style = AppTheme2.typography.headline.small,
                maxLines = 1
            )
            // The unit appears only when it is non-null and has a non-whitespace character, so
            // null, "" or "  " leave the title alone, with no 4dp gap after it.
            if (unit != null && !unit.isBlank()) {
                Text(
                    text = unit.localized(),
                    style = AppTheme2.typography.label.xSmall,
                    maxLines = 1
                )
            }
        }
        // Filling the width lets TextAlign.Center center the text within the item; longer text is
        // cut to one line with an ellipsis, and it is struck through only when isStrikethrough is
        // true.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description.localized(),
            color = AppTheme2.colors.content.tertiary,
            style = AppTheme2.typography.body.xSmall,
            textDecoration = if (isStrikethrough) TextDecoration.LineThrough else null,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
