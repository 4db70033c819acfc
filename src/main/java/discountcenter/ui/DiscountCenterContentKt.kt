package discountcenter.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner2.BannerPlacement
import app.incentive.IncentiveItem
import app.orderhistory.ui.CategoryContent
import app.theme2.GalrotixTheme as AppTheme2
import discount.center.viewmodel.DiscountCenterViewModel
import discount.ui.DiscountListEmpty
import kotlinx.collections.immutable.ImmutableList
import promo.ui.ScrollLogger
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import compose.extension.HorizontalScrollPriority
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.SpecialDiscount

/**
 * Builds one vertical list: title, categories, banner, then either the empty state or the special
 * row, incentive card and discounts, with bottom space last.
 */
@Composable
fun DiscountCenterContent(
    viewModel: DiscountCenterViewModel,
    discountData: DiscountCenterViewModel.State,
    bottomPadding: Dp,
    state: LazyListState = rememberLazyListState(),
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
    onMoreItemClick: (String) -> Unit,
    banner: @Composable () -> Unit = {},
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding(),
    contentAlignment = Alignment.TopStart,
) {
    LazyColumn(
        state = state,
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            TitleSection()
        }

        // category
        item {
            CategoryContent(
                allCategories = discountData.categories,
                selectedCategory = discountData.selectedCategory
            ) {
                // The selection goes only to the view model. The highlighted category changes only
                // when a new discountData arrives.
                viewModel.categorySelected(it)
            }
        }


        // banner at end of the category
        item(key = BannerPlacement.DISCOUNT_CENTER_BANNER_DEFAULT, contentType = "banner") {
            // The banner item has a fixed key, so it keeps its identity and state as the items
            // around it change.
            banner()
        }


        if (isEmptyState(discountData)) {
            item {
                DiscountListEmpty(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .padding(top = AppTheme2.paddings.padding24)
                )
            }
        } else {
            // The "more" action reports the key of the category that is selected when it is
            // clicked.
            discountSpecialListSection(
                specialOffers = discountData.specialOffers,
                onActionClick = onActionClick,
                onCardClick = onCardClick,
                onMoreItemClick = {
                    onMoreItemClick(discountData.selectedCategory.key)
                },
                specialScrolled = viewModel::onSpecialScrolled
            )

            discountData.incentiveItemUIModel?.let { uiModel ->
                item {
                    AnimatedVisibility(visible = true) {
                        IncentiveItem(
                            uiModel,
                            viewModel::onQuestCardClick,
                            {},
                            Modifier
                                .padding(horizontal = AppTheme2.paddings.padding16)
                                .padding(top = AppTheme2.paddings.padding16)
                        )
                    }
                }
            }
            discountListSection(
                discounts = discountData.discounts,
                onActionClick = onActionClick,
                onCardClick = onCardClick
            )
        }

        item {
            // Leaves bottomPadding plus 24dp of space, so the last card can scroll clear of
            // anything overlaying the bottom edge.
            Spacer(Modifier.size(bottomPadding + 24.dp))
        }
    }
}

@Composable
fun TitleSection(titleResId: Int = R.string.discount_center) {
    Text(
        text = stringResource(id = titleResId),
        style = AppTheme2.typography.headline.medium,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme2.paddings.padding16, vertical = AppTheme2.paddings.padding14)
    )
}

/**
 * Shows the empty state only once at least one list has loaded with Success and both lists hold no
 * items. A resource whose data is null counts as zero items, so an empty special list next to a
 * discount list that has no data yet still counts as empty.
 */
fun isEmptyState(discountData: DiscountCenterViewModel.State): Boolean =
    (discountData.discounts is Success || discountData.specialOffers is Success) &&
            (discountData.specialOffers.data?.size ?: 0) == 0 &&
            (discountData.discounts.data?.size ?: 0) == 0

private fun LazyListScope.discountListSection(
    discounts: Resource<ImmutableList<Discount>>,
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit
) {
    when (discounts) {
        is Success -> {
            // The spacer sits inside each item, so the gap comes before every card, including the
            // first.
            itemsIndexed(discounts.data) { _, discount ->
                Spacer(Modifier.size(AppTheme2.paddings.padding16))
                DiscountCard(
                    item = discount,
                    onActionClick = onActionClick,
                    onCardClick = onCardClick
                )
            }
        }

        // Every state other than Success, including Failure, shows one shimmer placeholder in
        // place of the cards.
        Idle, is Failure, Loading -> {
            item {
                Spacer(Modifier.size(AppTheme2.paddings.padding16))
                NormalDiscountCardLoading()
            }
        }
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
fun LazyListScope.discountSpecialListSection(
    specialOffers: Resource<ImmutableList<SpecialDiscount>>,
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
    onMoreItemClick: () -> Unit,
    specialScrolled: (index: Int) -> Unit,
) {
    when (specialOffers) {
        is Success -> {
            item {
                // An empty Success list still adds this item to the column, but it draws nothing.
                if (specialOffers.data.isEmpty()) return@item
                // Cards are sized from the measured width, so each one is the available width
                // minus padding32. The row's own state is what ScrollLogger watches, and it
                // reports scroll positions through specialScrolled.
                BoxWithConstraints(
                    modifier = Modifier.background(
                        brush = Brush.verticalGradient(
                            listOf(
                                AppTheme2.colors.surface.primary,
                                AppTheme2.colors.surface.background
                            )
                        ),
                    ),
                    content = {
                        val itemWidth = maxWidth - AppTheme2.paddings.padding32
                        val state = rememberLazyListState()
                        ScrollLogger(state, specialScrolled)
                        HorizontalScrollPriority(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = AppTheme2.paddings.padding16)
                        ) {
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                state = state,
                                contentPadding = PaddingValues(horizontal = AppTheme2.paddings.padding16),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme2.paddings.padding8)
                            ) {
                                // Only the first three offers get cards. With five offers the row
                                // shows three cards and a "more" item; with exactly three it shows
                                // no "more" item.
                                itemsIndexed(specialOffers.data.take(3)) { _, discount ->
                                    SpecialDiscountCard(
                                        item = discount,
                                        onActionClick = onActionClick,
                                        onCardClick = onCardClick,
                                        modifier = Modifier.width(itemWidth)
                                    )
                                }
                                // The "more" item appears only when some offers were cut off by
                                // the three-card limit.
                                if (specialOffers.data.size > 3)
                                    addSpecialMoreItem(onClickAllCategory = onMoreItemClick)
                            }
                        }
                    }
                )
            }
        }

        // Unlike the regular list, the special row shows no placeholder while loading or after
        // failure.
        Idle, is Failure, Loading -> {}
    }
}

/**
 * Adds the "more" tile at a fixed 196dp height, followed by a padding2 gap inside the same item.
 */
fun LazyListScope.addSpecialMoreItem(onClickAllCategory: () -> Unit) {
    item {
        SpecialDiscountMoreItem(
            modifier = Modifier.height(196.dp),
            onClick = { onClickAllCategory() }
        )
        Spacer(Modifier.size(AppTheme2.paddings.padding2))
    }
}
