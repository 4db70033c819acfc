/*
 * Renders the ride preview service list as one scrolling column with an optional banner on top.
 * Rows get the current selection, price refresh state and callbacks, and report clicks back by
 * service key, so the caller owns which service is selected.
 */
package ridepreviewscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.preview3.RidePreviewCategoryUiModel
import app.preview3.RidePreviewGroupItem
import app.preview3.RidePreviewGroupItemUiModel
import app.preview3.RidePreviewServiceItem
import app.preview3.RidePreviewServiceItemUiModel
import app.resource.Resource
import app.theme2.GalrotixTheme
import designsystem.tools.AlphaArrayHolder
import ridepreview.viewmodel.SelectedRidePreviewService

/**
 * Lists the services of each category: a single service as a service row, a group as a group
 * item. Outside the tabular layout each category is headed by its title. Every row reports its
 * height under its service key.
 */
@Composable
fun RidePreviewRedesignServices(
    items: AlphaArrayHolder<out List<RidePreviewCategoryUiModel>>,
    priceRefreshState: Resource<Unit>,
    onServiceSelected: (String) -> Unit,
    selectedService: SelectedRidePreviewService?,
    onGuideClick: () -> Unit,
    onSizeChanged: (String, Dp) -> Unit,
    onFlexiblePriceSelected: (Int) -> Unit,
    activeTabularCategory: RidePreviewCategoryUiModel? = null,
    isTabularInView: Boolean = false,
    compactProgress: () -> Float = { 0f },
    bannerContent: @Composable () -> Unit = {},
    sectionSpacing: Dp = 0.dp,
) {
    // The banner and all categories scroll together, using a scroll state remembered in this
    // composition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // The banner is drawn before any category and gets no spacer after it.
        bannerContent()
        // sectionSpacing goes only between categories: three categories get two spacers, none
        // before the first or after the last. An empty list shows only the banner.
        items.value.forEachIndexed { index, category ->
            if (index > 0) Spacer(modifier = Modifier.height(sectionSpacing))
            // In the tabular view the title is dropped, but the spacing between categories still
            // applies.
            if (!isTabularInView) {
                Text(
                    text = category.title,
                    style = GalrotixTheme.typography.body.medium,
                    color = GalrotixTheme.colors.content.primary,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
            // A service row marks itself selected by comparing its key with the selected key. A
            // group row gets the selected key and reports its own clicks to onServiceSelected, so
            // it chooses which key to send. Both kinds report their height under the item's own
            // key.
            category.items.forEach { item ->
                val key = item.key.value
                // Items of neither type are not drawn. Group rows are always passed isLocked =
                // false here.
                when (item) {
                    is RidePreviewServiceItemUiModel -> RidePreviewServiceItem(
                        item = item,
                        priceRefreshState = priceRefreshState,
                        isSelected = selectedService?.key == key,
                        notAvailableText = item.notAvailableText,
                        onGuideClick = onGuideClick,
                        onServiceItemClicked = { onServiceSelected(key) },
                        onSizeChanged = { onSizeChanged(key, it) },
                        onFlexiblePriceSelected = onFlexiblePriceSelected,
                    )

                    is RidePreviewGroupItemUiModel -> RidePreviewGroupItem(
                        item = item,
                        priceRefreshState = priceRefreshState,
                        selectedServiceKey = selectedService?.key.orEmpty(),
                        isLocked = false,
                        onGuideClick = onGuideClick,
                        onGroupItemClicked = onServiceSelected,
                        onSizeChanged = { onSizeChanged(key, it) },
                        notAvailableText = item.notAvailableText,
                    )
                }
            }
        }
    }
}
