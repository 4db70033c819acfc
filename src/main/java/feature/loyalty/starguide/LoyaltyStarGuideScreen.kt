/*
 * Renders the loyalty star guide sheet. It shows a header, info rows for the current tier and the
 * localized star total, a bold divider, a lazy list with one row per StarGuideUiModel, and a
 * single-action bar. The header dismiss button and the bottom button both call onDismissClick.
 * LoyaltyStarGuideScreen reads the Context once and passes it through addStarGuideItems to each
 * StarGuideItem. Each item fills placeholder string resources and shows the expiration epoch as a
 * day-month-year date, cached per epoch value.
 */
package feature.loyalty.starguide

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.android.ext.toLocalDateTime
import app.datetime.format.toJalaliDayMonthYear
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.theme2.GalrotixTheme as AppTheme2
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.feature.loyalty.R

/**
 * Stateless: all data arrives as parameters and the only output is onDismissClick, shared by the
 * header dismiss button and the got-it button, so both close the sheet the same way.
 */
@Composable
fun LoyaltyStarGuideScreen(
    currentTier: String,
    totalStars: Int,
    stars: ImmutableList<StarGuideUiModel>,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before background, so the surface colour is painted inside the round20 shape;
    // swapping them would paint square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme2.shapes.round20)
            .background(AppTheme2.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GalrotixSheetHeader(
            GalrotixSheetHeaderConfig(title = stringResource(R.string.loyalty_star_guide), false),
            onDismissButtonClicked = onDismissClick,
        )
        GalrotixInfoRow(
            textFrameContent = TextFrameContent.JustTitle(title = stringResource(id = R.string.current_tier)),
            trailingContent = InfoRowTrailingContent.JustDescription(
                description = currentTier,
            ),
        )
        GalrotixInfoRow(
            textFrameContent = TextFrameContent.JustTitle(title = stringResource(id = R.string.your_stars)),
            trailingContent = InfoRowTrailingContent.JustDescription(
                description = totalStars.localized(),
            ),
        )
        GalrotixDivider(type = DividerType.Bold(true))
        // Read here because addStarGuideItems is a plain LazyListScope extension, not a
        // composable, so it cannot read LocalContext itself.
        val context = LocalContext.current
        LazyColumn {
            addStarGuideItems(starGuides = stars, context = context)
        }
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.SingleAction(
                hasDivider = true,
                action = {
                    GalrotixButton(
                        modifier = Modifier.fillMaxWidth(),
                        content = ButtonContent.Pill(title = stringResource(id = R.string.got_it)),
                        onClick = onDismissClick,
                        type = ButtonType.Primary,
                        size = ImageSize.Large
                    )
                },
            ),
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

private fun LazyListScope.addStarGuideItems(
    starGuides: ImmutableList<StarGuideUiModel>,
    context: Context
) {
    // No key is given, so rows are tracked by position; an empty list renders no rows between the
    // divider and the action bar.
    items(starGuides) { starGuide ->
        StarGuideItem(starGuide = starGuide, context = context)
    }
}

@Composable
private fun StarGuideItem(
    starGuide: StarGuideUiModel,
    context: Context
) {
    // Keyed on the epoch, so the conversion and formatting rerun only when the date changes;
    // localized() sits outside remember and runs on every recomposition.
    val expirationDate = remember(key1 = starGuide.pointExpirationDate) {
        starGuide.pointExpirationDate.value
            .toLocalDateTime()
            .toJalaliDayMonthYear(context)
    }.localized()

    val pointAmount = starGuide.pointAmount.localized()
    // The first placeholder string receives the title and localized amount, the second the
    // formatted date; their order must match the resource's format arguments.
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustDescription(
            description = context.getString(
                R.string.star_guide_item_count_place_holder,
                starGuide.title,
                pointAmount,
            ),
        ),
        trailingContent = InfoRowTrailingContent.JustDescription(
            description = context.getString(
                R.string.star_guide_item_expiration_date_place_holder,
                expirationDate,
            ),
        ),
    )
}
