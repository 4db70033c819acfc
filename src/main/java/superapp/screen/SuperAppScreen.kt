package superapp.screen

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.resource.Idle
import app.superapp.viewmodel.SuperAppViewModel
import app.view.util.openUrl
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import superapp.ui.SuperAppPage

/**
 * The super app home: takes its state from [SuperAppViewModel] and shows it with [SuperAppPage].
 * The new layout is used when client discovery is on; the top bar follows the search bar flag.
 */
@Composable
fun SuperAppScreen() {
    val viewModel = koinViewModel<SuperAppViewModel>()
    val state by viewModel.state()
    val context = LocalContext.current
    val verticalScrollState = rememberLazyListState()
    // The banner reports its measured height so the grid below it does not jump while it loads.
    var topBannerHeight by remember { mutableIntStateOf(0) }

    SuperAppPage(
        serviceGrid = state.serviceGrid,
        superAppTopBanner = Idle,
        topBannerHeight = topBannerHeight,
        verticalScrollState = verticalScrollState,
        showLocation = state.isUserLoggedIn,
        onBannerClicked = {},
        onBannerLinkClicked = {},
        onBannerSeen = {},
        onSearchClick = {},
        onServiceCardClick = { data, source ->
            viewModel.serviceCardClickEvent(
                data = data,
                bannerName = source,
                categoryId = "",
                categoryType = "home",
            )
            data.link?.let { openUrl(context, it) }
        },
        onServiceCardView = { serviceKey, _, _ -> serviceKey?.let { viewModel.itemViewed(it) } },
        setTopBannerOptimisticHeight = { topBannerHeight = it },
        useNewLayout = state.clientDiscoveryEnabled,
        showTopBar = state.zaldeNorEnable,
        isUserLoggedIn = state.isUserLoggedIn,
        showBanner = true,
        showServiceGrid = state.serviceGrid.data != null,
        deliverToSuggestion = null,
        onLocationSelectorClick = {},
    )
}
