/*
 * Renders the loyalty store screen: a title bar with the point balance, two equal-width buttons
 * that hand navigation back to the caller, then one scrolling column holding caller-supplied
 * banner content followed by either a progress indicator or the store categories. The only state
 * the function owns is a local copy of the category list used for expand and collapse, so toggling
 * a category never reaches the caller. Every click, including item taps, is forwarded through the
 * callback parameters.
 */
package loyalty.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import loyalty.component.LoyaltyStoreCategoryHeader
import loyalty.component.LoyaltyStoreCategoryItem
import loyalty.component.LoyaltyTitleBar
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreCategory
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyStore(
    points: Int,
    bannerContent: @Composable () -> Unit,
    storeCategoryList: ImmutableList<StoreCategory>,
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onPurchaseListClick: () -> Unit,
    onTransactionListClick: () -> Unit,
    onItemClick: (LoyaltyItemDetail) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on storeCategoryList, so when the caller passes a list that is not equal to the
    // previous one, the local copy is replaced and any toggles the user made are lost. For
    // example, if category 0 was collapsed locally and a new list arrives with it expanded, it
    // shows expanded again.
    var categories by remember(storeCategoryList) { mutableStateOf(storeCategoryList) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The background comes before statusBarsPadding, so the surface color also fills the inset
        // area behind the status bar.
        Column(
            modifier = Modifier
                .background(GalrotixTheme.colors.surface.primary)
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // The point balance goes to the title bar through its titleRes parameter.
            LoyaltyTitleBar(
                title = stringResource(R.string.loyalty_store_title),
                titleRes = points,
                onBackClick = onBackClick
            )
            Spacer(modifier = Modifier.size(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons use weight(1f), so they split the width left after the 8dp spacer
                // equally.
                GalrotixButton(
                    modifier = Modifier.weight(1f),
                    type = ButtonType.Ghost,
                    size = ImageSize.Medium,
                    content = ButtonContent.Pill(title = stringResource(R.string.purchases)),
                    onClick = onPurchaseListClick
                )
                Spacer(modifier = Modifier.size(8.dp))
                GalrotixButton(
                    modifier = Modifier.weight(1f),
                    type = ButtonType.Ghost,
                    size = ImageSize.Medium,
                    content = ButtonContent.Pill(title = stringResource(R.string.my_score)),
                    onClick = onTransactionListClick
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            // The banner and all categories scroll as one unit, and the column is not lazy: every
            // item of every expanded category is composed at once.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                bannerContent()
                // While loading, the banner stays visible and only the category area is replaced
                // by the spinner.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.padding(12.dp))
                } else {
                    categories.forEachIndexed { index, category ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            LoyaltyStoreCategoryHeader(
                                collapsed = category.collapsed,
                                title = category.title,
                                // Toggles the flag of the category at this index in the current list
                                onExpandClick = { categories = categories.toMutableList().apply {
                                    // A new list is built instead of changing the old one in
                                    // place, so assigning it to the state counts as a change and
                                    // triggers recomposition. For example, with
                                    // [A(collapsed=false), B(collapsed=true)], tapping B's header
                                    // at index 1 yields [A(false), B(false)], and B's items then
                                    // appear.
                                    this[index] = categories[index].copy(collapsed = !categories[index].collapsed) }.toImmutableList()}
                            )
                            // Items are listed only while the category's flag is false; the header
                            // still shows either way.
                            if (!category.collapsed) {
                                category.items.forEach {
                                    // The same onItemClick callback is passed to every item row,
                                    // so the caller is the one that handles item selection.
                                    LoyaltyStoreCategoryItem(data = it, onClick = onItemClick)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
