/*
 * Draws a discount list screen in Compose: a fixed top bar with a back button, a title, a tappable
 * field that starts adding a discount, a divider, and a lazy list. The list always opens with a
 * note card, and what follows depends on the Resource state. Success with items shows one card per
 * discount, keyed by id. Success with an empty list shows an empty-state view, and Loading shows a
 * shimmer. Any other state leaves only the note card. User actions go up through callbacks, and
 * the screen holds no state of its own.
 */
package discount.ui.discountlist2

import account2.DiscountCardUiModel
import account2.DiscountListUiModel
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import discount.R
import discount.ui.component.DiscountCard
import discount.ui.discountlist3.DiscountEmpty as DiscountEmptyState
import discount.ui.discountlist3.DiscountListShimmer as DiscountLoadingState
import discount.ui.component.DiscountNoteCard
import app.resource.Loading
import app.resource.Resource
import app.resource.Success

/**
 * Stateless: every tap is handed to the matching callback, and each new data value rebuilds the
 * list from scratch.
 */
@Composable
internal fun DiscountList(
    data: Resource<DiscountListUiModel>,
    onDiscountButtonClick: (DiscountCardUiModel) -> Unit,
    onAddDiscountClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied to this outer Box, which sizes the whole screen.
    Box(modifier = modifier) {
        Column(
            Modifier
                .fillMaxSize()
                .background(GalrotixTheme.colors.surface.primary)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bar is fixed and collapsed with no trailing action, so its only interaction is
            // the navigation button, which calls onBackClick.
            GalrotixNewTopAppBar(
                behavior = TopAppBarBehavior.Fixed(
                    showNavigationButton = true,
                    onNavigationButtonClick = { onBackClick() },
                    trailingType = TopAppTrailingAction.NoTrailingAction,
                    state = GalrotixNewTopAppBarState.Collapsed,
                )
            )

            Text(
                text = stringResource(R.string.add_discount_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = GalrotixTheme.typography.label.medium
            )

            // Modifier order matters here. The first padding is outside the clip, so it acts as an
            // outer margin. The clip comes before background and clickable, so the fill and the
            // touch ripple follow the rounded shape. The last padding sits inside the clickable
            // area and spaces the placeholder text from the edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)

                    .clip(GalrotixTheme.shapes.round8)
                    .background(GalrotixTheme.colors.surface.tertiary)
                    .clickable { onAddDiscountClick() }
                    .padding(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.add_discount_placeholder),
                    color = GalrotixTheme.colors.content.tertiary,
                    style = GalrotixTheme.typography.body.medium
                )
            }

            GalrotixDivider(
                modifier = modifier.background(color = GalrotixTheme.colors.surface.primary),
                type = DividerType.Thin(horizontalPadding = true, verticalPadding = false),
            )

            // The note card, the empty state, the shimmer and the discount cards all live in this
            // single lazy list, so they scroll together under the fixed header above.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            ) {
                item {
                    DiscountNoteCard(
                        text = stringResource(R.string.discount_card_note),
                    )
                }

                // The state checks run in order, and a state that is neither Success nor Loading
                // adds no items after the note card.
                if (data is Success) {
                    val discounts = data.data.discounts
                    if (discounts.isEmpty()) {
                        item {
                            DiscountEmptyState(
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }
                    } else {

                        // Ids must be unique within the list, because LazyColumn rejects duplicate
                        // keys. Stable keys also let animateItem follow a card when it moves and
                        // spring it to its new position. Each card's callback passes back that
                        // card's own model.
                        items(
                            discounts,
                            key = { it.id },
                        ) { discount ->
                            DiscountCard(
                                data = discount,
                                onDiscountButtonClick = { onDiscountButtonClick(discount) },
                                modifier = Modifier
                                    .padding(bottom = 16.dp)
                                    .animateItem(
                                        placementSpec = spring(
                                            stiffness = Spring.StiffnessMediumLow,
                                            visibilityThreshold = IntOffset.VisibilityThreshold,
                                        )
                                    ),
                            )
                        }
                    }
                } else if (data is Loading) {
                    // While loading, the shimmer is a single item placed under the note card, not
                    // a replacement for it.
                    item {
                        DiscountLoadingState()
                    }
                }
            }
        }
    }
}

/**
 * Renders the screen in the IDE preview with sample data and no-op callbacks, wrapped in the
 * preview theme so GalrotixTheme values resolve.
 */
@Preview
@Composable
fun PreviewDiscountList() {
    PassengerPreviewTheme(
        content = {
            DiscountList(
                data = DiscountListPreviews.discountListModel,
                onDiscountButtonClick = {},
                onAddDiscountClick = {},
                onBackClick = {}
            )
        },
    )
}
