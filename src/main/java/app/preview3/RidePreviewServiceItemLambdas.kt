package app.preview3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.Loading
import app.resource.Success
import app.theme2.GalrotixTheme
import app.ui.badge.StatusTone
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

/**
 * Provides lambda implementations for composable previews of [RidePreviewServiceItem].
 *
 * This object contains all pre-defined preview content lambdas for service item previews.
 */
internal object RidePreviewServiceItemLambdas {

    /**
     * Provides a list of service items as a preview content.
     *
     * @return Composable preview content showing multiple service items.
     */
    val serviceItemListPreviewContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // region Standard service item configuration (Selected)
            val standardServiceKey: RidePreviewServiceKey = RidePreviewServiceKey("standard")

            // Without a discount, discount is null, discountValue is 0 and valueAfterDiscount
            // equals originalValue (250000). The discounted cases change only these three fields
            // against the same originalValue.
            val standardPrice: RidePreviewServiceUIPrice = RidePreviewServiceUIPrice(
                unit = "تومان",
                discount = null,
                discountValue = 0L,
                discountType = DiscountType.NORMAL,
                valueAfterDiscount = 250000L,
                originalValue = 250000L
            )

            // Only this item sets numberOfSeats; every other preview passes null. That makes it
            // the one place where the seat count is rendered.
            val standardServiceItem: RidePreviewServiceItemUiModel = RidePreviewServiceItemUiModel(
                key = standardServiceKey,
                title = "موجود نیست",
                imageUrl = "https://example.com/car_icon.png",
                badge = "استاندارد",
                description = "خودروی معمولی با کولر",
                itemState = ItemState.Selected,
                price = standardPrice,
                numberOfSeats = 4,
                waitTime = "انتظار کمتر",
                badgeModel = null,
                onSelectionChange = { newKey -> onStandardSelectionChange(newKey) }
            )

            // Only this item passes isSelectedAsDefault = true. The premium item below is also
            // ItemState.Selected but passes false, so the list covers Selected both with and
            // without the default flag.
            RidePreviewServiceItem(
                serviceItem = standardServiceItem,
                status = Success(Unit),
                isSelected = true,
                unavailableMessage = "موجود نیست",
                onPrimaryAction = { onStandardPrimaryAction() },
                onSecondaryAction = { onStandardSecondaryAction() },
                onMeasuredWidthChanged = { width -> onStandardWidthChange(width) },
                onContentHeightCalculated = { height -> onStandardCountChange(height) }
            )
            // endregion

            GalrotixSpacer(SpacerSize.Type16)

            // region Premium Service Item (Selected with discount)
            val premiumServiceKey: RidePreviewServiceKey = RidePreviewServiceKey("discounted")

            // This is the discounted variant of the standard price. The discounted value is 250000
            // − 50000 = 200000, and the discount field of 20 matches 50000 / 250000 = 20%.
            val premiumPrice: RidePreviewServiceUIPrice = RidePreviewServiceUIPrice(
                unit = "تومان",
                discount = 20,
                discountValue = 50000L,
                discountType = DiscountType.NORMAL,
                valueAfterDiscount = 200000L,
                originalValue = 250000L
            )

            val premiumServiceItem: RidePreviewServiceItemUiModel = RidePreviewServiceItemUiModel(
                key = premiumServiceKey,
                title = "موجود نیست",
                imageUrl = "https://example.com/premium_car_icon.png",
                badge = "پرمیوم",
                description = "خودروی لوکس با فضای بیشتر",
                itemState = ItemState.Selected,
                price = premiumPrice,
                numberOfSeats = null,
                waitTime = "انتظار کمتر",
                badgeModel = null,
                onSelectionChange = { newKey -> onDiscountedSelectionChange(newKey) }
            )

            // This uses the same Success status as the standard item. Only the price, the default
            // flag and the missing seat count differ, which keeps the discounted rendering
            // isolated.
            RidePreviewServiceItem(
                serviceItem = premiumServiceItem,
                status = Success(Unit),
                isSelected = false,
                unavailableMessage = "موجود نیست",
                onPrimaryAction = { onDiscountedPrimaryAction() },
                onSecondaryAction = { onDiscountedSecondaryAction() },
                onMeasuredWidthChanged = { width -> onDiscountedWidthChange(width) },
                onContentHeightCalculated = { height -> onDiscountedCountChange(height) }
            )
            // endregion

            GalrotixSpacer(SpacerSize.Type16)

            // region Executive Service Item (Loading state)
            val executiveServiceKey: RidePreviewServiceKey = RidePreviewServiceKey("loading")

            // The price is not known yet, so originalValue is null and valueAfterDiscount is 0.
            // This item is paired with the Loading status below.
            val executivePrice: RidePreviewServiceUIPrice = RidePreviewServiceUIPrice(
                unit = "تومان",
                discount = null,
                discountValue = 0L,
                discountType = DiscountType.NORMAL,
                valueAfterDiscount = 0L,
                originalValue = null
            )

            // This item is Unselected, unlike the two items above it, so the list shows both
            // selected and unselected items next to each other.
            val executiveServiceItem: RidePreviewServiceItemUiModel = RidePreviewServiceItemUiModel(
                key = executiveServiceKey,
                title = "در حال محاسبه قیمت...",
                imageUrl = "https://example.com/executive_car_icon.png",
                badge = "اجرایی",
                description = "سرویس کلاس تجاری",
                itemState = ItemState.Unselected,
                price = executivePrice,
                numberOfSeats = null,
                waitTime = "انتظار کمتر",
                badgeModel = null,
                onSelectionChange = { newKey -> onLoadingSelectionChange(newKey) }
            )

            // Only this item passes Loading instead of Success(Unit). Its unavailableMessage
            // repeats the title, so the same text appears whichever one the item shows while
            // loading.
            RidePreviewServiceItem(
                serviceItem = executiveServiceItem,
                status = Loading,
                isSelected = false,
                unavailableMessage = "در حال محاسبه قیمت...",
                onPrimaryAction = { onLoadingPrimaryAction() },
                onSecondaryAction = { onLoadingSecondaryAction() },
                onMeasuredWidthChanged = { width -> onLoadingWidthChange(width) },
                onContentHeightCalculated = { height -> onLoadingCountChange(height) }
            )
            // endregion
        }
    }

    /**
     * Provides a themed list of service items as a preview content.
     *
     * @return Themed composable preview content showing multiple service items.
     */
    val serviceItemListThemedContent: @Composable ColumnScope.() -> Unit = {
        GalrotixTheme {
            // The list content is invoked inside GalrotixTheme so that it picks up the theme. The
            // ColumnScope receiver is not used by the call.
            serviceItemListPreviewContent()
        }
    }

    /**
     * Provides a disabled service item as a preview content.
     *
     * @return Composable preview content showing a disabled service item.
     */
    val disabledServiceItemContent: @Composable () -> Unit = {
        // region Disabled service item configuration
        val disabledServiceKey: RidePreviewServiceKey = RidePreviewServiceKey("disabled")

        val disabledPrice: RidePreviewServiceUIPrice = RidePreviewServiceUIPrice(
            unit = "تومان",
            discount = null,
            discountValue = 0L,
            discountType = DiscountType.NORMAL,
            valueAfterDiscount = 300000L,
            originalValue = 300000L
        )

        val disabledServiceItem: RidePreviewServiceItemUiModel = RidePreviewServiceItemUiModel(
            key = disabledServiceKey,
            title = "موقتاً غیرفعال",
            imageUrl = "https://example.com/disabled_car_icon.png",
            badge = "سرویس غیرفعال",
            description = "در حال حاضر موجود نیست",
            itemState = ItemState.Disabled,
            price = disabledPrice,
            numberOfSeats = null,
            waitTime = "انتظار کمتر",
            badgeModel = null,
            onSelectionChange = { newKey -> onDisabledSelectionChange(newKey) }
        )

        RidePreviewServiceItem(
            serviceItem = disabledServiceItem,
            status = Success(Unit),
            isSelected = false,
            unavailableMessage = "موقتاً غیرفعال",
            onPrimaryAction = { onDisabledPrimaryAction() },
            onSecondaryAction = { onDisabledSecondaryAction() },
            onMeasuredWidthChanged = { width -> onDisabledWidthChange(width) },
            onContentHeightCalculated = { height -> onDisabledCountChange(height) }
        )
        // endregion
    }

    /**
     * Provides a themed disabled service item as a preview content.
     *
     * @return Themed composable preview content showing a disabled service item.
     */
    val disabledServiceItemThemedContent: @Composable ColumnScope.() -> Unit = {
        GalrotixTheme {
            // Wrapping in GalrotixTheme is the only difference from disabledServiceItemContent. The
            // receiver scope is unused.
            disabledServiceItemContent()
        }
    }

    /**
     * Provides a wait and share service item as a preview content.
     *
     * @return Composable preview content showing a sharable service item.
     */
    val waitAndShareServiceItemContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // region Wait and share service item configuration
            val waitAndShareServiceKey: RidePreviewServiceKey = RidePreviewServiceKey(
                "wait_and_share"
            )

            // The discounted value is originalValue minus discountValue: 250000 − 90000 = 160000.
            // The discount field is set on its own and is not derived from these two numbers.
            val waitAndSharePrice: RidePreviewServiceUIPrice = RidePreviewServiceUIPrice(
                unit = "تومان",
                discount = 35,
                discountValue = 90000L,
                discountType = DiscountType.NORMAL,
                valueAfterDiscount = 160000L,
                originalValue = 250000L
            )

            // The badge model carries its own tone and text, separate from the plain badge string
            // on the item.
            val waitAndShareBadge: RidePreviewBadgeUiModel = RidePreviewBadgeUiModel(
                tone = StatusTone.INFO,
                text = "جدید"
            )

            val waitAndShareServiceItem: RidePreviewServiceItemUiModel =
                RidePreviewServiceItemUiModel(
                    key = waitAndShareServiceKey,
                    title = "موجود نیست",
                    imageUrl = "https://example.com/wait_and_share_icon.png",
                    badge = "باهم\u200cسفر",
                    description = "با هم\u200cمسیر شدن، هزینه را تقسیم کن",
                    itemState = ItemState.Unselected,
                    price = waitAndSharePrice,
                    numberOfSeats = null,
                    waitTime = null,
                    badgeModel = waitAndShareBadge,
                    onSelectionChange = { newKey -> onWaitSelectionChange(newKey) }
                )

            RidePreviewServiceItem(
                serviceItem = waitAndShareServiceItem,
                status = Success(Unit),
                isSelected = false,
                unavailableMessage = "موجود نیست",
                onPrimaryAction = { onWaitPrimaryAction() },
                onSecondaryAction = { onWaitSecondaryAction() },
                onMeasuredWidthChanged = { width -> onWaitWidthChange(width) },
                onContentHeightCalculated = { height -> onWaitCountChange(height) }
            )
            // endregion
        }
    }

    /**
     * Provides a themed wait and share service item as a preview content.
     *
     * @return Themed composable preview content showing a sharable service item.
     */
    val waitAndShareServiceItemThemedContent: @Composable ColumnScope.() -> Unit = {
        GalrotixTheme {
            // This is the same themed wrapping as the other *ThemedContent values. The unthemed
            // lambda can still be used on its own.
            waitAndShareServiceItemContent()
        }
    }

    // region Dummy lambda implementations

    private fun onStandardSelectionChange(newKey: RidePreviewServiceKey) {
        // Dummy implementation for preview
    }

    /**
     * Each preview item has its own no-op callback, so a breakpoint or log here identifies which
     * item fired.
     */
    private fun onDiscountedSelectionChange(newKey: RidePreviewServiceKey) {
        // Dummy implementation for preview
    }

    private fun onLoadingSelectionChange(newKey: RidePreviewServiceKey) {
        // Dummy implementation for preview
    }

    private fun onDisabledSelectionChange(newKey: RidePreviewServiceKey) {
        // Dummy implementation for preview
    }

    private fun onWaitSelectionChange(newKey: RidePreviewServiceKey) {
        // Dummy implementation for preview
    }

    /**
     * The primary actions do nothing, so taps in the preview have no effect.
     */
    private fun onStandardPrimaryAction() {
        // Dummy implementation for preview
    }

    private fun onDiscountedPrimaryAction() {
        // Dummy implementation for preview
    }

    private fun onLoadingPrimaryAction() {
        // Dummy implementation for preview
    }

    private fun onDisabledPrimaryAction() {
        // Dummy implementation for preview
    }

    private fun onWaitPrimaryAction() {
        // Dummy implementation for preview
    }

    private fun onStandardSecondaryAction() {
        // Dummy implementation for preview
    }

    private fun onDiscountedSecondaryAction() {
        // Dummy implementation for preview
    }

    private fun onLoadingSecondaryAction() {
        // Dummy implementation for preview
    }

    private fun onDisabledSecondaryAction() {
        // Dummy implementation for preview
    }

    private fun onWaitSecondaryAction() {
        // Dummy implementation for preview
    }

    /**
     * The width callbacks receive the measured width as a Dp, as passed through
     * onMeasuredWidthChanged.
     */
    private fun onStandardWidthChange(width: Dp) {
        // Dummy implementation for preview
    }

    private fun onDiscountedWidthChange(width: Dp) {
        // Dummy implementation for preview
    }

    private fun onLoadingWidthChange(width: Dp) {
        // Dummy implementation for preview
    }

    private fun onDisabledWidthChange(width: Dp) {
        // Dummy implementation for preview
    }

    private fun onWaitWidthChange(width: Dp) {
        // Dummy implementation for preview
    }

    /**
     * The *CountChange functions receive the Int value passed by onContentHeightCalculated.
     */
    private fun onStandardCountChange(height: Int) {
        // Dummy implementation for preview
    }

    private fun onDiscountedCountChange(height: Int) {
        // Dummy implementation for preview
    }

    private fun onLoadingCountChange(height: Int) {
        // Dummy implementation for preview
    }

    private fun onDisabledCountChange(height: Int) {
        // Dummy implementation for preview
    }

    private fun onWaitCountChange(height: Int) {
        // Dummy implementation for preview
    }

    // endregion
}
