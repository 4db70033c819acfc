package superapp.vpm.ui2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import taxi.tap30.passenger.feature.superapp.vpm.data.VpmDto
import taxi.tap30.passenger.feature.superapp.vpm.data.VpmItemDto

/**
 * The super app's value proposition (VPM) section as the home screen shows it: a header with an
 * optional button and a row of items. Texts and links are kept as the socket sent them.
 */
@Immutable
data class VpmUiModel(
    val id: String,
    val provider: String,
    val title: String,
    val description: String,
    val hue: Float,
    val imageUrl: String?,
    val badge: String?,
    val buttonTitle: String?,
    val buttonCta: String?,
    val showMoreCta: String?,
    val items: ImmutableList<VpmItemUiModel>,
)

@Immutable
data class VpmItemUiModel(
    val id: String,
    val image: String,
    val cta: String,
    val title: String,
    val price: String?,
    val discount: VpmDiscountUiModel?,
)

@Immutable
data class VpmDiscountUiModel(
    val percent: String,
    val actualPrice: String,
)

/**
 * A missing provider is sent as an empty string in the analytics events; null items give an empty
 * row.
 */
fun VpmDto.toUiModel(): VpmUiModel = VpmUiModel(
    id = id,
    provider = provider.orEmpty(),
    title = title,
    description = description,
    hue = hue,
    imageUrl = imageUrl,
    badge = badge,
    buttonTitle = button?.title,
    buttonCta = button?.cta,
    showMoreCta = showMoreCta,
    items = items.orEmpty().map { it.toUiModel() }.toImmutableList(),
)

fun VpmItemDto.toUiModel(): VpmItemUiModel = VpmItemUiModel(
    id = id,
    image = image,
    cta = cta,
    title = title,
    price = price,
    discount = discount?.let { VpmDiscountUiModel(percent = it.percent, actualPrice = it.actualPrice) },
)
