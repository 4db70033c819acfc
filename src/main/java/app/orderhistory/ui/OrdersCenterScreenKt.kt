/*
 * Builds the orders center screen: one lazy list with a title, category chips, active orders, a
 * banner, order history and a filler spacer at the bottom. OrdersCenterScreen takes three view
 * models from Koin and reads their states. It starts LaunchedEffect observers that, when cab is
 * enabled, feed loading flags, the active ride and mapped ride histories from the activity and
 * prebook states into OrdersCenterViewModel. A category change resets the prebook history and
 * reloads it, and scrolling to the end loads more. Sections show only spacers until their Resource
 * is Success.
 */
package app.orderhistory.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import activitywidget.presentation.ActivityWidgetViewModel
import app.banner4.BannerPlaceholder
import app.banner2.BannerPlacement
import app.text3.ColorPalette.chineseWhite
import app.compose.utils.ScrollCallback
import app.designsystem.extension.testTag
import app.order.model.OrderModel
import app.paging.isLoading
import app.orderhistory.category.CategoryUiModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.resources.ResourceStrings
import app.theme2.GalrotixTheme
import compose.extension.state
import compose.extension.toDp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ridehistory.PrebookRideViewModel
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.superapp.R

/**
 * Adds the active order cards. Keys are prefixed "active_" so they cannot clash with the
 * "history_" keys of historySection in the same LazyColumn. Any state other than Success yields a
 * single padding8 spacer.
 */
fun LazyListScope.activeOrdersSection(
    orders: Resource<ImmutableList<ActiveOrderUiModel>>,
    activeClick: (ActiveOrderUiModel, AppServiceType) -> Unit,
    activeView: (ActiveOrderUiModel) -> Unit
) {
    when (orders) {
        is Success -> itemsIndexed(
            items = orders.data,
            key = { _, item -> "active_" + item.id }
        ) { _, item ->
            ActiveOrder(
                item,
                activeClick,
                activeView
            )
        }

        is Loading, Idle, is Failure -> item {
            Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding8))
        }
    }
}

/**
 * Adds the history title, one PastOrder per order and an optional loading row. Before Success it
 * adds one spacer that is as tall as the screen minus the bottom inset.
 */
fun LazyListScope.historySection(
    orderHistory: Resource<ImmutableList<OrderModel>>,
    isLoadingMore: Boolean,
    pastOrderClick: (OrderModel) -> Unit
) {
    when (orderHistory) {
        is Success -> {
            item { HistoryTitle() }
            itemsIndexed(
                items = orderHistory.data,
                key = { _, item -> "history_" + item.id }
            ) { _, item ->
                PastOrder(
                    item,
                    pastOrderClick,
                )
                // The divider is drawn inside each keyed item, so it moves with its order and also
                // follows the last one.
                Divider()
            }

            // Loading indicator while more history is being loaded
            if (isLoadingMore) {
                // Shown while the view model state reports isLoading, below the history already
                // loaded.
                item { LoadingMoreIndicatorItem() }
            }
        }

        is Loading, Idle, is Failure -> item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillRemainingHeight(0.dp)
            )
        }
    }
}

/**
 * Maps a category key to a service type; "FOOD" gives Others, and any key not listed, such as
 * "RIDE" or an empty key, falls back to Cab.
 */
fun getAppServiceType(selectedCategory: CategoryUiModel): AppServiceType =
    when (selectedCategory.key) {
        "DELIVERY" -> AppServiceType.Tile.Delivery
        "FOOD" -> AppServiceType.Tile.Others
        else -> AppServiceType.Tile.Cab
    }

@Composable
fun OrdersCenterScreen(
    bottomPadding: Dp = 0.dp,
    lazyListState: LazyListState = rememberLazyListState(),
    activeClick: (String, AppServiceType) -> Unit
) {
    val vms: OrdersCenterViewModel = koinViewModel()
    val state = vms.state()
    // Read during composition, so the scroll callback below captures the category of the latest
    // recomposition.
    val selectedCategory = state.value.selectedCategory
    val resources: ResourceStrings = koinInject()
    val bannerPlaceholder: BannerPlaceholder = koinInject()
    val activityViewModel: ActivityWidgetViewModel = koinViewModel()

    // Forwards the active cab ride into the orders view model, but only when cab is enabled.
    ObserveOnActiveRide(vms, activityViewModel.state(), activityViewModel)

    val prebookViewModel: PrebookRideViewModel = koinViewModel()
    val prebookState = prebookViewModel.state()
    val context = LocalContext.current

    // The Unit key makes the page view event fire once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { vms.superappOrderHistoryPageViewEvent() }

    // Mirrors the prebook history's loading flag into the orders view model state.
    ControlMoreLoadingState(vms, prebookState)

    // Reloads prebook history when the category changes and keeps mapped ride histories flowing
    // into the orders view model.
    ReNewDataForChangedSelectedCategory(
        state,
        vms,
        prebookViewModel,
        prebookState,
        context,
        resources
    )

    // At the end of the list, prebook history loads more only when cab is enabled and for the
    // current category's service type; order history always loads more.
    ScrollCallback(
        lazyListState = lazyListState,
        onScrollReachedEnd = {
            if ((vms).isCabEnabled()) prebookViewModel.loadMore(getAppServiceType(selectedCategory))
            (vms).loadMoreOrderHistory()
        }
    )

    // The gradient is applied before statusBarsPadding, so it fills the area behind the status bar
    // while the content starts below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(Modifier.gradientBackground())
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Bottom content padding lets the last items scroll clear of whatever covers the bottom
        // bottomPadding of the screen.
        LazyColumn(
            state = lazyListState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = bottomPadding)
        ) {
            // Orders Center title
            item { TitleSection() }

            // Category selection
            item {
                CategoryContent(
                    allCategories = state.value.categories,
                    selectedCategory = selectedCategory,
                    onCategorySelected = { vms.categorySelected(it) }
                )
            }

            // Active Orders Section
            activeOrdersSection(
                orders = state.value.activeOrdersBasedOnCategory,
                activeClick = { order, serviceType ->
                    order.cta?.let {
                        // Clicks on cards without a cta are ignored; otherwise the event is logged
                        // and the cta string, not the order id, is passed to activeClick.
                        vms.orderHistoryPageActiveOrderCardClickEvent(order.id, order.status)
                        activeClick(it, serviceType)
                    }
                },
                activeView = {
                    vms.orderHistoryPageActiveOrderCardViewEvent(it.id, it.status)
                }
            )

            // Banner
            item(key = BannerPlacement.ORDERS_BANNER_DEFAULT, contentType = "banner") {
                // OrdersBannerItem returns a function that is invoked here with the lazy item
                // scope as its receiver.
                OrdersBannerItem(bannerPlaceholder)(this)
            }

            item { Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding8)) }

            // History Section
            historySection(
                orderHistory = state.value.historyBasedOnCategory,
                isLoadingMore = state.value.isLoading,
                pastOrderClick = {
                    vms.orderHistoryPageOrderHistoryCardClickEvent(it.id)
                }
            )

            // Free space at the end of the list
            item {
                // Counts are null unless the section is Success, and FreeSpaceIfNeeded treats null
                // as zero.
                FreeSpaceIfNeeded(
                    (state.value.activeOrdersBasedOnCategory as? Success)?.data?.size,
                    (state.value.historyBasedOnCategory as? Success)?.data?.size
                )
            }
        }
    }
}

/**
 * Start and end share center.x, so the gradient runs vertically from top to bottom;
 * Offset.Infinite as the end resolves to the bottom of the drawn area.
 */
@Composable
private fun Modifier.gradientBackground(
    topColor: Color = GalrotixTheme.colors.surface.primary,
    bottomColor: Color = GalrotixTheme.colors.surface.secondary,
): Modifier =
    drawBehind {
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(topColor, bottomColor),
                start = Offset.Zero.copy(x = center.x),
                end = Offset.Infinite.copy(x = center.x)
            ),
        )
    }

@Composable
fun Divider() {
    // A 1dp line inset 16 padding units on both sides, using the secondary surface color.
    Box(
        modifier = Modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16)
            .fillMaxWidth()
            .height(1.dp)
            .background(color = GalrotixTheme.colors.surface.secondary)
    )
}

@Composable
private fun TitleSection() {
    Text(
        text = stringResource(R.string.orders_center),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding14
            ),
        style = GalrotixTheme.typography.headline.medium
    )
}

@Composable
private fun HistoryTitle() {
    // The test tag is the localized title text, so its value changes with the device language.
    Text(
        text = stringResource(R.string.order_history_title),
        modifier = Modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.primary)
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding8
            )
            .testTag(stringResource(R.string.order_history_title)),
        style = GalrotixTheme.typography.body.small.copy(color = GalrotixTheme.colors.content.tertiary)
    )
}

/**
 * Sets the height to the screen height minus [reduceDp] and the bottom safe-drawing inset,
 * never below zero.
 */
@Composable
fun Modifier.fillRemainingHeight(
    reduceDp: Dp
): Modifier {
    // The inset is in pixels and is turned to dp before subtracting. A screen of 800dp, reduceDp 0
    // and a 24dp inset give 776dp.
    val density = LocalDensity.current
    val bottom = WindowInsets.safeDrawing.getBottom(density)
    return height(
        (LocalConfiguration.current.screenHeightDp.dp - reduceDp - bottom.toDp())
            .coerceAtLeast(0.dp)
    )
}

@Composable
internal fun FreeSpaceIfNeeded(
    activeOrdersCount: Int?,
    historyOrdersCount: Int?
) {
    // Estimates list height at 80dp per active order and 160dp per history order. With an 800dp
    // screen, 2 active and 1 history give 320dp against 560dp available, so the spacer is 240dp.
    // With 3 history orders the estimate is 640dp, and the spacer drops to 0.
    val ordersHeight = 80.dp * (activeOrdersCount ?: 0) + 160.dp * (historyOrdersCount ?: 0)
    val reservedHeight = 240.dp
    val availableHeight = LocalConfiguration.current.screenHeightDp.dp - reservedHeight
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                height = maxOf(
                    0.dp,
                    availableHeight - ordersHeight
                )
            )
            .background(Color.White)
    )
}

@Composable
private fun ControlMoreLoadingState(
    vms: OrdersCenterViewModel,
    prebookState: State<PrebookRideViewModel.State>
) {
    // isCabEnabled is checked once at launch; if it is false, nothing is collected for the life of
    // this composition.
    LaunchedEffect(Unit) {
        if (vms.isCabEnabled()) {
            snapshotFlow { prebookState.value }
                .map { it.rideHistory.isLoading() }
                .collect { vms.rideHistoryIsLoading(it) }
        }
    }
}

@Composable
private fun ObserveOnActiveRide(
    vms: OrdersCenterViewModel,
    viewState: State<ActivityWidgetViewModel.State>,
    activityViewModel: ActivityWidgetViewModel
) {
    // Each state is adapted to an active order. Null results are dropped, and an order equal to
    // the previous one is not added again.
    LaunchedEffect(Unit) {
        if (vms.isCabEnabled()) {
            snapshotFlow { viewState.value }
                .map { activityViewModel.adapterToActiveOrder(it) }
                .filterNotNull()
                .distinctUntilChanged() // Prevent duplicate processing
                .collect { vms.addCabActiveOrder(it) }
        }
    }
}

@Composable
private fun ReNewDataForChangedSelectedCategory(
    state: State<OrdersCenterViewModel.State>,
    vms: OrdersCenterViewModel,
    prebookViewModel: PrebookRideViewModel,
    prebookState: State<PrebookRideViewModel.State>,
    context: Context,
    resources: ResourceStrings
) {
    // The category watcher is started with launchIn before the collect below, which suspends. It
    // therefore runs alongside the collect and keeps running even when cab is disabled and the
    // effect body returns.
    LaunchedEffect(Unit) {
        // The first value is dropped, so reset and reload only happen on later category changes.
        snapshotFlow { state.value.selectedCategory }
            .distinctUntilChanged()
            .drop(1) // Skip initial emission
            .onEach { selectedCategory ->
                if (vms.isCabEnabled()) {
                    // Order matters: clear the prebook pager and the stored ride histories before
                    // loading the first page for the new service type.
                    prebookViewModel.reset()
                    vms.resetRideHistories()
                    prebookViewModel.loadMore(getAppServiceType(selectedCategory))
                }
            }
            .launchIn(this)
        if (vms.isCabEnabled()) {
            // Emits once both flows have produced a value, then again whenever either changes.
            // Null mapper results are skipped, and a result equal to the last one is not passed to
            // RideHistoriesCollector.
            combine(
                snapshotFlow { prebookState.value },
                snapshotFlow { state.value.selectedCategory }
            ) { prebookViewState, selectedCategory ->
                OrderModelsMapper(context, resources)(prebookViewState, selectedCategory)
            }
                .filterNotNull()
                .distinctUntilChanged()
                .collect(RideHistoriesCollector(vms))
        }
    }
}

@Preview
@Composable
fun Test() {
    // Renders the full screen with a no-op click handler.
    OrdersCenterScreen(activeClick = { _, _ -> })
}

@Composable
private fun LoadingMoreIndicatorItem() {
    // A fixed 80dp row with a small centered spinner marks that another history page is loading.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(GalrotixTheme.colors.surface.primary)
            .padding(vertical = GalrotixTheme.paddings.padding4),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = GalrotixTheme.colors.content.primary,
            strokeWidth = 2.dp,
            backgroundColor = chineseWhite,
            strokeCap = StrokeCap.Butt,
        )
    }
}
