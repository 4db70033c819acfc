/*
 * Renders one store entry as a vertical column: the store name first, then a second line that
 * depends on whether the store counts as open. Open stores get a row with an optional star rating,
 * an optional delivery-time text and a thin divider placed only between the two. Closed stores get
 * a greyed name and a pill badge instead. All colours, type styles and paddings come from
 * GalrotixTheme.
 */
package superappsearch.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.android.ext.orTrue
import app.android.ext.toPersianDigits
import app.badge.Badge
import app.search.model2.StoreUiModel
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.superapp.superappsearch.R

@Composable
internal fun VendorItem(
    store: StoreUiModel,
    modifier: Modifier = Modifier,
) {
    // The value of store.isOpen after orTrue decides both the name colour and which branch of the
    // when below is drawn.
    val isOpen = store.isOpen.orTrue()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Ellipsis overflow only shows when the text is actually clipped, and no maxLines is set
        // here. ContentOrRtl takes the direction from the text itself and falls back to
        // right-to-left when the text gives no cue.
        Text(
            text = store.name,
            overflow = TextOverflow.Ellipsis,
            style = GalrotixTheme.typography.label.small.copy(
                color = when {
                    // A closed store's name uses the disable colour, so it reads as greyed out
                    // next to open stores.
                    !isOpen -> GalrotixTheme.colors.content.disable
                    else -> GalrotixTheme.colors.content.primary
                },
                textDirection = TextDirection.ContentOrRtl
            )
        )
        when {
            isOpen -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A rating of 0.0 is handled like a missing one, so no star is shown. For
                    // example, 4.5 shows a star with the rating, while 0.0 or null hides the whole
                    // group.
                    val hasRating = store.rating != 0.0 && store.rating != null
                    if (hasRating) {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = GalrotixTheme.icons.filled.star3,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = GalrotixTheme.colors.content.secondary,
                            )
                            Spacer(Modifier.width(2.dp))
                            // Double.toString gives "4.0" for a whole rating, so the decimal place
                            // stays in the text that toPersianDigits converts.
                            Text(
                                text = store.rating.toString().toPersianDigits(),
                                style = GalrotixTheme.typography.body.xSmall.copy(
                                    color = GalrotixTheme.colors.content.secondary,
                                ),
                            )
                        }
                        // This gap sits inside the hasRating block, so a row with no rating starts
                        // directly with the delivery time and has no leading space.
                        Spacer(Modifier.width(GalrotixTheme.paddings.padding8))
                    }

                    // Divider between rating and delivery time, shown only when both are present
                    if (hasRating && !store.deliveryEta.isNullOrEmpty()) {
                        // This is a 1×12 dp vertical bar. Its condition needs both a rating and a
                        // non-empty ETA, so it never appears at either end of the row.
                        Box(
                            Modifier
                                .size(width = 1.dp, height = 12.dp)
                                .background(GalrotixTheme.colors.border.primary)
                        )
                        Spacer(Modifier.width(GalrotixTheme.paddings.padding8))
                    }

                    // A null or empty deliveryEta skips the text entirely, leaving only the
                    // rating, or an empty row if neither value is present.
                    if (!store.deliveryEta.isNullOrEmpty()) {
                        Text(
                            text = store.deliveryEta,
                            style = GalrotixTheme.typography.body.xSmall.copy(
                                color = GalrotixTheme.colors.content.secondary,
                            )
                        )
                    }
                }
            }
            else -> {
                // This small gap separates the badge from the name. The open branch has no such
                // spacer.
                Spacer(Modifier.height(4.dp))
                // The closed label comes from a string resource, and the badge uses the surface
                // disable and content tertiary colours.
                Badge(
                    type = Badge.Pill(
                        text = stringResource(R.string.zaldenor_restaurant_closed),
                        backgroundColor = GalrotixTheme.colors.surface.disable,
                        contentColor = GalrotixTheme.colors.content.tertiary
                    )
                )
            }
        }
    }
}
