/*
 * Builds fixed sample states of the ride-preview group item for Compose previews. lambda-1 stacks
 * three groups in a padded Column, and lambda-3 renders one group on its own. lambda-2 and
 * lambda-4 each wrap one of those in GalrotixTheme behind a ColumnScope receiver, so each fits a
 * column-content slot. All data is hard-coded and every click handler is an empty lambda. The
 * cases differ mainly in selection state, price figures and whether rideRequestState is
 * Success(Unit) or Loading. Text fetched through stringResource is read from resources at
 * composition time, so these lambdas only work inside a composition that has an Android context.
 */
package app.preview3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import app.resource.Loading
import app.resource.Success
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.core.compose.R
import taxi.tap30.passenger.datastore.RidePreviewGroupKey
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

/**
 * Keeps each preview body as a single property of function type, so every read of a lambda-N value
 * returns the same instance rather than building a new lambda each time. The annotation silences
 * the FunctionName inspection for the object.
 */
@Suppress("FunctionName")
object ComposableSingletons {

    /**
     * Shows three contrasting states in one column so they can be compared side by side: an
     * unselected group, a selected group whose second service is the chosen one, and a group whose
     * ride request is still loading. Every group here passes isExpanded = true, so no collapsed
     * case is sampled.
     */
    internal val `lambda-1`: @Composable (() -> Unit) = @Composable {
        // The 16 dp padding surrounds the whole stack. Arrangement.Top with Alignment.Start pins
        // the groups to the top and the start edge, which is the right side in a right-to-left
        // layout. The gaps between groups come from the spacers, not from the arrangement.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unselected Expandable Group
            RidePreviewGroupItem(
                item = RidePreviewGroupItemUiModel(
                    key = RidePreviewGroupKey("key 4"),
                    title = stringResource(R.string.location_disabled_hint_bold_part_title),
                    iconUrl = "https://example.com/economy_car_icon.png",
                    name = "اقتصادی",
                    description = "مناسب برای مسافت‌های کوتاه",
                    tag = "economy_group",
                    isExpanded = true,
                    isSelected = ItemState.Unselected,
                    services = persistentListOf(
                        RidePreviewServiceItemUiModel(
                            key = RidePreviewServiceKey("economy_standard"),
                            title = stringResource(R.string.unknown_error),
                            iconUrl = "https://example.com/car_icon.png",
                            name = "استاندارد",
                            description = "خودروی معمولی",
                            isSelected = ItemState.Unselected,
                            price = RidePreviewServiceUIPrice(
                                currency = "تومان",
                                discount = null,
                                extraPickupPrice = 0,
                                discountType = DiscountType.NORMAL,
                                basePrice = 180000,
                                originalPrice = 180000
                            ),
                            isInCarpool = null,
                            tag = null,
                            onClick = { }
                        )
                    ),
                    selectedServiceIndex = 0,
                    onSelect = { }
                ),
                rideRequestState = Success(Unit),
                currencyKey = "",
                isSwapAffordable = false,
                onPayWithWalletClicked = { },
                onContinueWithBnplClicked = { },
                onDiscountClicked = { },
                unknownErrorText = stringResource(R.string.unknown_error)
            )

            // Separates the first group from the selected premium group with a Type16 spacer. In
            // that next group, selectedServiceIndex = 1 points at the second of its two services,
            // the same one marked ItemState.Selected, so the index and the per-service flags
            // agree; an index of 2 or more would fall outside the two-item list. That service
            // carries discount 15, originalPrice 300000 and basePrice 255000, figures consistent
            // with a 15 percent cut (300000 × 0.85 = 255000), plus extraPickupPrice 45000. It is
            // the only group with isSwapAffordable = true and a non-empty currencyKey.
            GalrotixSpacer(SpacerSize.Type16)

            // Selected Premium Group
            RidePreviewGroupItem(
                item = RidePreviewGroupItemUiModel(
                    key = RidePreviewGroupKey("key 3"),
                    title = stringResource(R.string.location_disabled_hint_bold_part_title),
                    iconUrl = "https://example.com/premium_car_icon.png",
                    name = "پرمیوم",
                    description = "خودروهای لوکس و راحت",
                    tag = "premium_group",
                    isExpanded = true,
                    isSelected = ItemState.Selected,
                    services = persistentListOf(
                        RidePreviewServiceItemUiModel(
                            key = RidePreviewServiceKey("premium_standard"),
                            title = stringResource(R.string.unknown_error),
                            iconUrl = "https://example.com/premium_standard.png",
                            name = "پرمیوم استاندارد",
                            description = "خودروی لوکس معمولی",
                            isSelected = ItemState.Unselected,
                            price = RidePreviewServiceUIPrice(
                                currency = "تومان",
                                discount = null,
                                extraPickupPrice = 0,
                                discountType = DiscountType.NORMAL,
                                basePrice = 250000,
                                originalPrice = 250000
                            ),
                            isInCarpool = null,
                            tag = null,
                            onClick = { }
                        ),
                        RidePreviewServiceItemUiModel(
                            key = RidePreviewServiceKey("premium_plus"),
                            title = stringResource(R.string.unknown_error),
                            iconUrl = "https://example.com/premium_plus.png",
                            name = "پرمیوم پلاس",
                            description = "خودروی لوکس با فضای بیشتر",
                            isSelected = ItemState.Selected,
                            price = RidePreviewServiceUIPrice(
                                currency = "تومان",
                                discount = 15,
                                extraPickupPrice = 45000,
                                discountType = DiscountType.NORMAL,
                                basePrice = 255000,
                                originalPrice = 300000
                            ),
                            isInCarpool = null,
                            tag = null,
                            onClick = { }
                        )
                    ),
                    selectedServiceIndex = 1,
                    onSelect = { }
                ),
                rideRequestState = Success(Unit),
                currencyKey = "premium_plus",
                isSwapAffordable = true,
                onPayWithWalletClicked = { },
                onContinueWithBnplClicked = { },
                onDiscountClicked = { },
                unknownErrorText = stringResource(R.string.unknown_error)
            )


            // Adds the same Type16 gap before the third group. This is the one sample in the
            // column built with rideRequestState = Loading instead of Success(Unit). Its single
            // service has basePrice 0 and originalPrice null, so there is no earlier figure to
            // compare against. Its description, service title and unknownErrorText all come from
            // the same string resource.
            GalrotixSpacer(SpacerSize.Type16)

            // Expanded Executive Group
            RidePreviewGroupItem(
                item = RidePreviewGroupItemUiModel(
                    key = RidePreviewGroupKey("key 2"),
                    title = stringResource(R.string.location_disabled_hint_bold_part_title),
                    iconUrl = "https://example.com/executive_car_icon.png",
                    name = "اجرایی",
                    description = stringResource(R.string.paid_in_cash),
                    tag = "executive_group",
                    isExpanded = true,
                    isSelected = ItemState.Unselected,
                    services = persistentListOf(
                        RidePreviewServiceItemUiModel(
                            key = RidePreviewServiceKey("executive_standard"),
                            title = stringResource(R.string.paid_in_cash),
                            iconUrl = "https://example.com/executive_standard.png",
                            name = "اجرایی استاندارد",
                            description = "خودروی تجاری",
                            isSelected = ItemState.Unselected,
                            price = RidePreviewServiceUIPrice(
                                currency = "تومان",
                                discount = null,
                                extraPickupPrice = 0,
                                discountType = DiscountType.NORMAL,
                                basePrice = 0,
                                originalPrice = null
                            ),
                            isInCarpool = null,
                            tag = null,
                            onClick = { }
                        )
                    ),
                    selectedServiceIndex = 0,
                    onSelect = { }
                ),
                rideRequestState = Loading,
                currencyKey = "",
                isSwapAffordable = false,
                onPayWithWalletClicked = { },
                onContinueWithBnplClicked = { },
                onDiscountClicked = { },
                unknownErrorText = stringResource(R.string.paid_in_cash)
            )
        }
    }

    /**
     * Wraps lambda-1 in GalrotixTheme so the preview picks up the design-system colours and type. The
     * ColumnScope receiver matches the slot this lambda is passed into. The Column that arranges
     * the groups comes from lambda-1 itself.
     */
    internal val `lambda-2`: @Composable (ColumnScope.() -> Unit) = @Composable {
        GalrotixTheme {
            // Called inside GalrotixTheme so that theme values read by RidePreviewGroupItem resolve
            // to the design-system ones.
            `lambda-1`()
        }
    }

    /**
     * Renders one group alone, with no Column or padding of its own, where both the group and its
     * only service are ItemState.Disabled; this is the only sample using that state. Its basePrice
     * and originalPrice are both 350000 and discount is null, so there is no price difference to
     * show. It still passes Success(Unit) as rideRequestState, so the disabled look is not paired
     * with a loading request. The group title, description, service title and unknownErrorText all
     * reuse one string resource.
     */
    internal val `lambda-3`: @Composable (() -> Unit) = @Composable {
        // Disabled Expandable Group
        RidePreviewGroupItem(
            item = RidePreviewGroupItemUiModel(
                key = RidePreviewGroupKey("key 1"),
                title = stringResource(R.string.location_disabled_hint_bold_part_title),
                iconUrl = "https://example.com/truck_icon.png",
                name = "وانت",
                description = stringResource(R.string.location_disabled_hint_bold_part_title),
                tag = "truck_group",
                isExpanded = true,
                isSelected = ItemState.Disabled,
                services = persistentListOf(
                    RidePreviewServiceItemUiModel(
                        key = RidePreviewServiceKey("truck_standard"),
                        title = stringResource(R.string.location_disabled_hint_bold_part_title),
                        iconUrl = "https://example.com/truck_standard.png",
                        name = "وانت باربری",
                        description = "حمل بار تا 500 کیلوگرم",
                        isSelected = ItemState.Disabled,
                        price = RidePreviewServiceUIPrice(
                            currency = "تومان",
                            discount = null,
                            extraPickupPrice = 0,
                            discountType = DiscountType.NORMAL,
                            basePrice = 350000,
                            originalPrice = 350000
                        ),
                        isInCarpool = null,
                        tag = null,
                        onClick = { }
                    )
                ),
                selectedServiceIndex = 0,
                onSelect = { }
            ),
            rideRequestState = Success(Unit),
            currencyKey = "",
            isSwapAffordable = false,
            onPayWithWalletClicked = { },
            onContinueWithBnplClicked = { },
            onDiscountClicked = { },
            unknownErrorText = stringResource(R.string.location_disabled_hint_bold_part_title)
        )
    }

    /**
     * Wraps lambda-3 the same way lambda-2 wraps lambda-1. The ColumnScope receiver lets it be
     * passed where column content is expected, although the body never uses that scope.
     */
    internal val `lambda-4`: @Composable (ColumnScope.() -> Unit) = @Composable {
        // Only the theme sits between this lambda and lambda-3. The single disabled group
        // therefore gets the design-system theme but no padding, and its placement is left to the
        // column that receives this content.
        GalrotixTheme {
            // lambda-3 is read when this body runs, not when the object is initialised. The
            // declaration order of the two properties therefore does not affect this call.
            `lambda-3`()
        }
    }
}
