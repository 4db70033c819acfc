/*
 * Draws the special discount card and its loading placeholder. The card's gradient and badge
 * colours come from a ThemeStyle chosen by getThemeStyle from the item's variant. The card layers
 * a gradient frame holding a header title, a white row with the image and CardDetail, and a badge
 * drawn on top. The actions are passed in as callbacks: a tap on the card gives the item to
 * onCardClick, and CardDetail receives onActionClick.
 */
package discountcenter.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import app.theme.ThemeStyle
import app.theme.ThemeStyles
import app.theme2.GalrotixTheme
import app.ui.shape.DashedDivider
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.SpecialDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Variant
import unnamed.Shimmer

@Composable
fun SpecialDiscountCard(
    item: SpecialDiscount,
    modifier: Modifier,
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
) {
    // The variant picks the palette, and when it changes the two animated colours below fade to
    // the new gradient.
    val theme = getThemeStyle(item.variant)
    // A colour change runs linearly over 2000 ms after a 100 ms delay. The same spec is shared by
    // both colours, so they move together.
    val animationSpec = tween<Color>(
        durationMillis = 2000,
        delayMillis = 100,
        easing = LinearEasing,
    )
    // The left colour targets the theme's gradient end and the right colour targets its start, so
    // the horizontal gradient runs from end to start. On first composition the colours start at
    // these targets without animating.
    val startColor by animateColorAsState(
        theme.gradient.end,
        animationSpec,
        label = "",
    )
    val endColor by animateColorAsState(
        theme.gradient.start,
        animationSpec,
        label = "",
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Clipping after the background and before clickable keeps the click ripple inside the 16
        // dp rounded corners.
        Box(
            Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            startColor,
                            endColor,
                        )
                    ),
                    shape = GalrotixTheme.shapes.round16,

                    )
                .clip(RoundedCornerShape(16.dp))
                .clickable { onCardClick(item) },
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = item.specialTitle,
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp)
                    .testTag("DISCOUNT_SPECIAL_HEADER_TITLE"),
                style = GalrotixTheme.typography.label.small
            )
            // The 40 dp top padding leaves space for the header title above this white panel. The
            // card's height is therefore 40 + 152 + 4 = 196 dp.
            Row(
                modifier = Modifier
                    .padding(start = 4.dp, top = 40.dp, end = 4.dp, bottom = 4.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(GalrotixTheme.colors.surface.primary)
                    .height(152.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DiscountImage(
                    item.image,
                    "DISCOUNT_SPECIAL_IMAGE",
                )
                DashedDivider(modifier = Modifier.fillMaxHeight())
                CardDetail(
                    item,
                    "DISCOUNT_SPECIAL_TITLE",
                    "DISCOUNT_SPECIAL_DESCRIPTION",
                    "DISCOUNT_SPECIAL_VENTURE_DESCRIPTION",
                    onActionClick,
                )
            }

        }
        // The badge sits in the outer Box, so it draws above the gradient card at 58 dp from the
        // top. A null subCategory shows an empty badge.
        SollafenBadge(
            text = item.subCategory.orEmpty(),
            backgroundColor = theme.label.background,
            textColor = theme.label.text,
            modifier = Modifier
                .padding(top = 58.dp)
                .width(68.dp)
                .height(24.dp)
                .testTag("DISCOUNT_SPECIAL_BADGE_SIDE"),
        )
    }
}

@Composable
fun SpecialDiscountCardLoading() {
    // Placeholder with fixed 328 × 190 dp bounds, padded 16 dp and an extra 8 dp at the bottom.
    Shimmer(
        width = 328.dp,
        height = 190.dp,
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    listOf(
                        GalrotixTheme.colors.surface.primary,
                        GalrotixTheme.colors.surface.background
                    )
                )
            )
            .fillMaxWidth()
            .padding(16.dp)
            .padding(bottom = 8.dp),
        shape = GalrotixTheme.shapes.round16
    )
}

/**
 * The when is an expression with no else, so each Variant value needs a branch here.
 */
@Composable
fun getThemeStyle(variant: Variant): ThemeStyle =
    when (variant) {
        Variant.CLAY -> ThemeStyles.clay
        Variant.WHISPER -> ThemeStyles.whisper
        Variant.AZURE -> ThemeStyles.azure
        Variant.FLAME -> ThemeStyles.flame
        Variant.GRAYSCALE -> ThemeStyles.grayscale
        // Return rides use the evraLio style rather than a style named after the variant.
        Variant.RETURN_RIDE -> ThemeStyles.evraLio
    }
