/*
 * Renders one discount section of the discovery screen from the section's loading state: a
 * horizontal row of discount cards once it has loaded, a single loading card while it is idle or
 * loading, and nothing when it has failed. DiscountSectionItem adds 8dp spacing above and below.
 * It also routes the section-level and item-level view logs to DiscoveryViewModel, adding the
 * section's index. DiscountLoadedView logs the whole section once. It then lays out snapping
 * cards, and each card logs its own view. Tapping a card opens its ctaLink, and its action copies
 * the coupon code to the clipboard and shows a toast.
 */
package superapp.discovery.banner

import android.content.Context
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.promo.SectionContent
import app.promo.SectionUiModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.theme2.GalrotixTheme
import app.view.util.openUrl
import compose.extension.HorizontalScrollPriority
import discountcenter.ui.DiscountCard
import discountcenter.ui.DiscountUiModel
import discountcenter.ui.NormalDiscountCardItemLoading
import discovery.ui.viewmodel.DiscoveryViewModel
import taxi.tap30.passenger.feature.superapp.R
import ui.snackbar.localToast as LocalToast
import ui.snackbar.ToastController

@Composable
fun DiscountSection(
    section: SectionUiModel,
    discountSectionViewLog: (List<String>) -> Unit,
    discountItemViewLog: (String, Int) -> Unit
) {
    when (val content = section.content) {
        is Success -> {
            // If loaded data is not SectionContent.Discount, the early return exits the
            // composable, so the section draws nothing, the same as on failure.
            val discountUiModels = (content.data as? SectionContent.Discount)?.items ?: return
            DiscountLoadedView(discountUiModels, discountSectionViewLog, discountItemViewLog)
        }

        is Failure -> Unit

        // Idle and Loading share the placeholder, while Failure draws nothing so the section takes
        // no space.
        Idle, Loading -> Shimmer()
    }
}

@Composable
fun DiscountSectionItem(
    section: SectionUiModel,
    sectionIndex: Int,
    discoveryViewModel: DiscoveryViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        // The lambdas capture sectionIndex, so DiscountSection only has to supply ids and each
        // item's position within the row.
        DiscountSection(
            section = section,
            discountSectionViewLog = { ids ->
                discoveryViewModel.discountDiscoverySectionViewLog(
                    ids,
                    sectionIndex
                )
            },
            discountItemViewLog = { id, index ->
                discoveryViewModel.discountDiscoveryItemViewLog(id, sectionIndex, index)
            }
        )
        Spacer(modifier = Modifier.size(8.dp))
    }
}

@Composable
fun DiscountLoadedView(
    discountUiModels: ImmutableList<DiscountUiModel>,
    discountSectionViewLog: (List<String>) -> Unit,
    discountItemViewLog: (String, Int) -> Unit
) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val toastController = LocalToast.current
    val couponCopiedToastMessage = stringResource(R.string.coupon_copied)
    // Keying remember on these three values keeps the same lambda instance across recompositions,
    // so DiscountCard gets a new onActionClick only when the clipboard, toast controller or
    // message changes.
    val onCouponCopied: (DiscountUiModel) -> Unit =
        remember(clipboardManager, toastController, couponCopiedToastMessage) {
            { discountUiModel ->
                onCouponCopyClicked(
                    clipboardManager,
                    toastController,
                    couponCopiedToastMessage,
                    discountUiModel
                )
            }
        }

    // With the Unit key this runs once while the view stays in composition, so a later change to
    // discountUiModels is not logged again. Null ids are sent as empty strings.
    LaunchedEffect(key1 = Unit) {
        discountSectionViewLog.invoke(
            discountUiModels.map { it.id.orEmpty() }
        )
    }
    val state = rememberLazyListState()
    // The fling behaviour reads the same list state as the row, so a fling settles aligned to a
    // card instead of stopping midway.
    val flingBehavior = rememberSnapFlingBehavior(state)
    HorizontalScrollPriority {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Card width is the available width minus the side insets, never negative
            val itemWidth = remember(maxWidth, discountUiModels) {
                // A lone card gives up 32dp in total for the side insets. With more cards, 64dp is
                // subtracted so part of the next card shows. For example, maxWidth 360dp gives
                // 328dp for one card or 296dp for several.
                val diffWidth = if (discountUiModels.size == 1) 32.dp else 64.dp
                (maxWidth - diffWidth).coerceAtLeast(0.dp)
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                contentPadding = PaddingValues(horizontal = GalrotixTheme.paddings.padding16),
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
                flingBehavior = flingBehavior,
                content = {
                    buildDiscountRow(
                        discountUiModels,
                        discountItemViewLog,
                        itemWidth,
                        onCouponCopied,
                        context,
                        this
                    )
                }
            )
        }
    }
}

private fun buildDiscountRow(
    discountUiModels: ImmutableList<DiscountUiModel>,
    discountItemViewLog: (String, Int) -> Unit,
    itemWidth: Dp,
    onCouponCopied: (DiscountUiModel) -> Unit,
    context: Context,
    lazyListScope: LazyListScope
) {
    // Keys must be unique within the row, so non-null ids must not repeat. The null contentType
    // puts all cards in one reuse pool.
    lazyListScope.items(
        count = discountUiModels.size,
        key = { index ->
            val item = discountUiModels[index]
            itemKey(index, item)
        },
        contentType = { null },
    ) { index ->
        val item = discountUiModels[index]
        // Keyed on the id, this logs whenever a card with that id enters composition, so a card
        // that scrolls out and back may be logged again. A null id is logged as the literal "id".
        LaunchedEffect(item.id) {
            discountItemViewLog.invoke(
                item.id ?: "id",
                index
            )
        }
        DiscountCard(
            modifier = Modifier.width(itemWidth),
            item = item,
            onActionClick = onCouponCopied,
            onCardClick = { discountUiModel ->
                discountUiModel.ctaLink?.let { openUrl(context, it) }
            },
        )
    }
}

private fun itemKey(index: Int, item: DiscountUiModel): Any {
    // The index-based fallback keeps id-less items distinct from one another.
    return item.id ?: "discount-$index"
}

fun onCouponCopyClicked(
    clipboardManager: ClipboardManager,
    toastController: Lazy<ToastController>,
    couponCopiedToastMessage: String,
    uiModel: DiscountUiModel,
) {
    // A discount without a coupon code does nothing here: no copy and no toast.
    uiModel.couponCode?.let {
        copyToClipboardAndToast(
            clipboardManager = clipboardManager,
            couponCode = it,
            toastController = toastController,
            couponCopiedToastMessage = couponCopiedToastMessage
        )
    }
}

@Composable
fun Shimmer() {
    // Stands in for the whole row during loading with one placeholder card.
    NormalDiscountCardItemLoading(modifier = Modifier.padding(vertical = 0.dp, horizontal = 16.dp))
}

fun copyToClipboardAndToast(
    clipboardManager: ClipboardManager,
    couponCode: String,
    toastController: Lazy<ToastController>,
    couponCopiedToastMessage: String
) {
    clipboardManager.setText(AnnotatedString(couponCode))
    // The Lazy controller is resolved only at this point, when a copy actually happens.
    toastController.value.success(couponCopiedToastMessage)
}
