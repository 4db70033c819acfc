/*
 * Models the trailing slot of an info row as a closed set of variants, each of which draws itself
 * through its own Content composable. The row needs no knowledge of the variant: it calls Content
 * and the variant picks what to render. Every variant except Compose wraps its output in
 * TrailingContainer. Price and LoadablePrice both format amounts with localized and draw them with
 * GalrotixPrice, but LoadablePrice switches on the UiState so that it can show a placeholder
 * before the amount arrives.
 */
package app.designsystem.row

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.designsystem.extension.setTagIfNotNull
import app.text3.ColorPalette
import app.text3.EmptyDataState
import app.text3.Failed
import app.text3.Loaded
import app.text3.NullDataState
import app.text3.UiState
import app.theme2.GalrotixTheme
import components.price.GalrotixPrice
import components.price.PriceSize
import components.price.PriceType
import licenceplate.LicencePlate
import licenceplate.LicencePlateSize
import licenceplate.LicencePlateType
import unnamed.Shimmer

/**
 * Options that can go into the trailing of [InfoRow]
 */
@Immutable
sealed interface InfoRowTrailingContent {

    /**
     * Called by the row to draw the trailing slot; each variant supplies its own body.
     */
    @Composable
    fun Content()

    /**
     * Takes the price and currency separately,
     * use [LoadablePrice] if the price is loaded asynchronously
     */
    data class Price(
        val price: Long,
        val currency: String,
        val priceSize: PriceSize = PriceSize.Tiny,
        val priceType: PriceType = PriceType.Default(),
        val priceTag: String? = null,
        val positiveMarker: Boolean = false
    ) : InfoRowTrailingContent {

        // The amount goes through localized with positiveMarker, and the tag falls back to
        // "PRICE", so Price(100, "EUR") is tagged "PRICE" unless a priceTag is given.
        @Composable
        override fun Content() = TrailingContainer {
            GalrotixPrice(
                price = price.localized(true, positiveMarker),
                currency = currency,
                type = priceType,
                size = priceSize,
                tag = priceTag ?: "PRICE"
            )
        }
    }

    /**
     * Emits an empty TrailingContainer rather than nothing, so the container is still present in
     * the row.
     */
    object None : InfoRowTrailingContent {

        @Composable
        override fun Content() = TrailingContainer {}
    }

    data class JustTitle(val title: String) : InfoRowTrailingContent {

        @Composable
        override fun Content() = TrailingContainer {
            Text(
                text = title,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.medium
            )
        }
    }

    /**
     * The tag reaches the modifier only when non-null, through setTagIfNotNull.
     */
    data class JustDescription(
        val description: String,
        val tag: String? = null
    ) : InfoRowTrailingContent {

        @Composable
        override fun Content() = TrailingContainer {
            Text(
                text = description,
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.body.small,
                modifier = Modifier.setTagIfNotNull(tag)
            )
        }
    }

    data class LicencePlate(val licencePlateType: LicencePlateType) : InfoRowTrailingContent {

        @Composable
        override fun Content() = TrailingContainer {
            // The size is fixed at Medium and cannot be chosen by callers.
            LicencePlate(
                licencePlateType = licencePlateType,
                size = LicencePlateSize.Medium
            )
        }
    }

    /**
     * Skips TrailingContainer and invokes the lambda directly, so the caller owns all layout and
     * padding of the slot.
     */
    data class Compose(val content: @Composable () -> Unit) : InfoRowTrailingContent {

        @Composable
        override fun Content() {
            content.invoke()
        }
    }

    /**
     * Takes a [UiState] instead of real data
     */
    data class LoadablePrice(
        val price: UiState<Long>,
        val currency: String,
        val priceSize: PriceSize = PriceSize.Tiny
    ) : InfoRowTrailingContent {

        @Composable
        override fun Content() = TrailingContainer {
            // Only Loaded shows an amount, and EmptyDataState shows a loading placeholder in its
            // place.
            when (price) {
                is Loaded -> {
                    // No priceType, tag or positive marker is passed here, so those use
                    // GalrotixPrice's defaults, unlike Price.
                    GalrotixPrice(
                        price = price.data.localized(true),
                        currency = currency,
                        size = priceSize
                    )
                }

                is EmptyDataState -> {
                    // The shimmer uses end padding12, gray200 and gray100 colours and the round2
                    // shape.
                    Shimmer(
                        56.dp,
                        8.dp,
                        Modifier.padding(end = GalrotixTheme.paddings.padding12),
                        56.dp,
                        ColorPalette.gray200,
                        ColorPalette.gray100,
                        GalrotixTheme.shapes.round2
                    )
                }

                // NullDataState and Failed both leave the container empty, so a missing or failed
                // price shows nothing.
                NullDataState,
                is Failed -> {
                }
            }
        }
    }
}
