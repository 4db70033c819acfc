/*
 * Renders a preview of SuperAppPage inside a column by feeding it a successful but empty service
 * grid, an idle top banner, zero banner height and a new lazy list state. Each callback the page
 * takes is bound to a no-op function reference whose parameters match that callback's shape, so
 * interactions in the preview change nothing. The location, banner, service grid, new layout and
 * login flags are all off.
 */
package superapp.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner4.BannerEvent
import app.resource.Idle
import app.resource.Success
import app.superservice.ServiceCardClickParams
import app.tile.ServiceGridUiModel
import kotlinx.collections.immutable.persistentListOf

object ComposableSingletons2 {
  object PreviewContent {
    private fun ignoreAction(event: BannerEvent): Unit {
    }

    /**
     * Matches onServiceCardView's parameters, and all three arguments are dropped.
     */
    fun ignoreTabSelectionChange(
      serviceGroupName: String?,
      section: String?,
      id: Boolean
    ): Unit {
    }

    /**
     * Drops the optimistic banner height, so topBannerHeight stays at zero.
     */
    fun ignoreIndexChange(id: Int): Unit {
    }

    private fun ignoreClick(): Unit {
    }

    private fun ignoreItemLongClick(event: BannerEvent): Unit {
    }

    private fun ignoreSecondAction(event: BannerEvent): Unit {
    }

    private fun ignoreRetry(): Unit {
    }

    fun ignoreServiceCardClick(params: ServiceCardClickParams, section: String): Unit {
    }

    // Preview page with sample data and no-op callbacks.
    @Composable
    fun ColumnScope.Content() {
      // Grid titled "services" with an empty persistent list of items.
      val state =
          Success(ServiceGridUiModel("services", persistentListOf()))
      val reportState =
          Idle
      // Remembered, so scroll position survives recomposition.
      val listState = rememberLazyListState()
      SuperAppPage(
          serviceGrid = state,
          superAppTopBanner = reportState,
          topBannerHeight = 0,
          verticalScrollState = listState,
          showLocation = false,
          onBannerClicked = ::ignoreAction,
          onBannerLinkClicked = ::ignoreItemLongClick,
          onBannerSeen = ::ignoreSecondAction,
          onSearchClick = ::ignoreRetry,
          onServiceCardClick = ::ignoreServiceCardClick,
          onServiceCardView = ::ignoreTabSelectionChange,
          setTopBannerOptimisticHeight = ::ignoreIndexChange,
          useNewLayout = false,
          isUserLoggedIn = false,
          showBanner = false,
          showServiceGrid = false,
          deliverToSuggestion = null,
          onLocationSelectorClick = ::ignoreClick,
          modifier = Modifier,
      )
    }
  }
}
