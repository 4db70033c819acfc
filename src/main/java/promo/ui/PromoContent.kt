package promo.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.androidx.compose.koinViewModel
import app.view.util.openUrl
import app.datetime.format.syncDeviceTimeWithServer
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.theme2.GalrotixTheme
import app.promotion.PromotionViewModel
import app.designsystem.extension.conditional
import app.promo.ui.CountdownTimer
import app.promo.ui.PromoItem
import app.promo.ui.PromoItemLoading
import compose.extension.HorizontalScrollPriority
import compose.extension.state
import discountcenter.ui.SpecialDiscountMoreItem
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success

@Composable
internal fun PromotionSectionContent(
    data: PromoUiModel,
    promoViewed: (promoId: String, promoName: String) -> Unit,
    itemClick: (promoId: String, specialId: String, position: Int) -> Unit,
    showMoreSectionClicked: (sectionId: String, sectionName: String, cta: String, itemCount: Int) -> Unit,
    itemsScrolled: (position: Int, promoId: String) -> Unit,
    itemViewed: (promoId: String, specialId: String, position: Int) -> Unit,
) {
    // This runs once while the section stays in composition. It is not re-run if data later
    // carries a different id.
    LaunchedEffect(Unit) {
        promoViewed(data.id, data.title)
    }
    val listState = rememberLazyListState()
    ScrollLogger(listState = listState) { itemsScrolled(it, data.id) }
    val shouldFillMaxHeight = data.shouldFillMaxHeight

    val itemHeight = remember(shouldFillMaxHeight) {
        if (data.shouldFillMaxHeight) 186.dp else 140.dp
    }

    val currentBackgroundColor = data.background?.color
    val backgroundColor = remember(currentBackgroundColor) { data.background?.color }
    val currentBackgroundType = data.background?.type
    val isSolid = remember(currentBackgroundType) { data.background?.type?.isSolid() == true }
    // The vertical padding applies only when a solid background actually has a color. A glow
    // background keeps the section flush.
    val hasSolidBackgroundColor = remember(data.background) {
        backgroundColor != null && data.background?.type.isSolid()
    }
    val backgroundParentModifier = Modifier
        .conditional(Modifier.padding(vertical = 8.dp), hasSolidBackgroundColor)
        .fillMaxWidth()
        .conditional(backgroundColor?.let { Modifier.background(it) } ?: Modifier, isSolid)

    Column(
        modifier = backgroundParentModifier
            .drawGlowIf(shouldDraw = !isSolid && backgroundColor != null, backgroundColor)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderSection(data = data)

        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            HorizontalScrollPriority(
                modifier = Modifier.fillMaxWidth(),
            ) {
                LazyRow(
                    modifier =  Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    itemsIndexed(
                        items = data.items,
                        key = { index, item -> "${item.id}-$index" },
                    ) { position, item ->
                        val onItemClick = remember(data.id, item.id, position) {
                            { itemClick(data.id, item.id, position) }
                        }
                        // This runs each time the item enters composition, so scrolling an item
                        // away and back reports it again.
                        LaunchedEffect(data.id, item.id, position) {
                            itemViewed(data.id, item.id, position)
                        }
                        PromoItem(item = item, height = itemHeight, onItemClick)
                    }

                    data.showMoreCta?.let {
                        // The key is prefixed with the section id and uses a non-numeric suffix,
                        // so it cannot collide with an item key.
                        item("${data.id}-show-more") {
                            ShowMoreSection(
                                cta = it,
                                modifier = Modifier.height(itemHeight)
                            ) {
                                showMoreSectionClicked(data.id, data.id, it, data.items.size)
                            }
                        }
                    }
                }
            }
        }
    }
}

// Reports the first visible item index once scrolling has settled.
@Composable
fun ScrollLogger(listState: LazyListState, specialScrolled: (Int) -> Unit) {
    LaunchedEffect(listState) {
        // The debounce reports only the index the row rests on after one second without change.
        // Index 0 is never reported, so scrolling back to the start is not logged.
        snapshotFlow { listState.firstVisibleItemIndex }
            .debounce(1000.milliseconds)
            .distinctUntilChanged()
            .collect {
                if (it > 0) specialScrolled(it)
            }
    }
}

@Composable
private fun HeaderSection(data: PromoUiModel) {
    Row(
        modifier = Modifier
            .height(44.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The weight lets the countdown keep its own width while the title takes the rest and
        // ellipsizes.
        TitleSection(
            data.title,
            modifier = Modifier.weight(1f)
        )

        if (data.finishTime != null) {
            CountdownTimer(remainingTime = data.finishTime - syncDeviceTimeWithServer(TimeEpoch.now()).value)
        }
    }
}

@Composable
fun TitleSection(title: String, modifier: Modifier) {
    Text(
        text = title,
        modifier = modifier.testTag("PROMO_SECTION_TITLE"),
        color = GalrotixTheme.colors.content.primary,
        style = GalrotixTheme.typography.headline.xSmall,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun ShowMoreSection(
    cta: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    SpecialDiscountMoreItem(
        modifier = modifier.width(104.dp),
        onClick = {
            openPromoLink(context, cta, onClick)
        }
    )
}

private fun openPromoLink(
    context: Context,
    cta: String,
    onClick: () -> Unit,
) {
    // The link is opened before the click callback runs.
    openUrl(context, cta)
    onClick()
}

@Composable
internal fun SinglePromo() {
    val vm = koinViewModel<PromotionViewModel>()
    val uiState = vm.state()

    when (val resource = uiState.value.state) {
        is Idle -> Unit
        is Loading -> PromoItemLoading()
        is Success -> {
            // A successful result without data renders nothing, the same as Idle and Failure.
            val data = resource.data ?: return
            PromotionSectionContent(
                data = data,
                promoViewed = vm::promoViewed,
                itemClick = vm::itemClick,
                showMoreSectionClicked = vm::showMoreSectionClicked,
                itemsScrolled = vm::itemsScrolled,
                itemViewed = vm::itemViewed,
            )
        }
        is Failure -> Unit
    }
}

private fun Modifier.drawGlowIf(shouldDraw: Boolean, color: Color?): Modifier {
    return if (shouldDraw && color != null) {
        drawBehind { drawRadialGlow(color) }
    } else {
        this
    }
}

// Draws a radial glow that is stretched vertically to fill the section height.
private fun DrawScope.drawRadialGlow(color: Color) {
    val width = size.width
    val rightOffset = 60.dp.toPx()
    val verticalOffset = 16.dp.toPx()
    val bottomSpacing = 12.dp.toPx()
    val height = size.height - verticalOffset + bottomSpacing
    // Returning here stops scaleY from dividing by zero and stops a zero or negative radius from
    // reaching the gradient.
    if (width <= 0f || height <= 0f) return

    val radius = width / 2f
    val center = Offset(
        x = rightOffset + radius,
        y = verticalOffset + (height / 2f)
    )

    val scaleY = height / width
    val drawContext = drawContext
    val canvasSize = drawContext.size
    val canvas = drawContext.canvas
    // The scale must stay within this draw call, so the canvas state is saved first and restored
    // in finally even if drawing throws.
    canvas.save()
    try {
        drawContext.transform.scale(1f, scaleY, center)

        drawCircle(
            brush = Brush.radialGradient(
                colorStops = arrayOf(
                    0f to color,
                    0.5f to color.copy(alpha = 0.8f),
                    0.8f to color.copy(alpha = 0.4f),
                    1f to Color.Transparent
                ),
                center = center,
                radius = radius
            ),
            center = center,
            radius = radius
        )
    } finally {
        canvas.restore()
        // Puts back the size captured before the transform, so later drawing in this scope uses
        // the original bounds.
        drawContext.size = canvasSize
    }
}
