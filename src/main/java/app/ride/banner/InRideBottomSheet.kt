package app.ride.banner

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import analytics4.AnalyticsEventLogger
import app.banner2.BannerPlacement
import app.banner4.BannerSection
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.bottomsheet.guide.InRideItem
import app.ride.components.BNPLPenaltyRow
import app.ride.inride.DriverInfoContent
import app.ride.inride.GeneralRideOptionContent
import app.ride.inride.HeaderContent
import app.ride.inride.InRideSafetyShortcuts
import app.ride.inride.PaymentContent
import app.ride.inride.RideOptionTipContent
import app.ride.inride.RideStatusContent
import app.ride.inride.RouteContent
import app.ride.inride.SafetyNoticeContent
import app.theme2.GalrotixTheme
import designsystem.components.Grabber
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import inride.ui.isPickUp
import org.koin.compose.koinInject
import route.RouteConfig
import taxi.tap30.passenger.R

@Composable
fun InRideBottomSheetContent(
    bottomSheetExpansionFraction: () -> Float,
    onAddWaitingTimeClicked: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    onSafetyGuideClicked: () -> Unit,
    onAutoShareRideClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
    onPaymentClicked: () -> Unit,
    onRouteClicked: (Int, RouteConfig) -> Unit,
    onDriverChatClicked: () -> Unit,
    onDriverCallClicked: () -> Unit,
    onPayBNPLDebtClick: () -> Unit,
    onDriverPictureClicked: () -> Unit,
    onFeedbackShown: () -> Unit,
    onChatWithSecurityClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: InRideBottomSheetViewModel.State,
    isSheetExpanded: Boolean,
) {
    val context = LocalContext.current
    // Keyed on isSheetExpanded, so the string lookup reruns only when the sheet flips between open
    // and closed. A change to the state on its own does not trigger it.
    val sheetContentDescription = remember(isSheetExpanded) {
        derivedStateOf {
            getSheetContentDescription(context, isSheetExpanded)
        }
    }
    Box(
        modifier = modifier.semantics {
            contentDescription = sheetContentDescription.value
        },
        contentAlignment = Alignment.TopStart,
    ) {
        Grabber(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
        )
        // Box stacks children in order, so the list is drawn above the grabber wherever they
        // overlap.
        LazyColumnBottomSheet(
            onSafetyGuideClicked = onSafetyGuideClicked,
            onShareRideClicked = onShareRideClicked,
            onAutoShareRideClicked = onAutoShareRideClicked,
            bottomSheetExpansionFraction = bottomSheetExpansionFraction,
            onDriverCallClicked = onDriverCallClicked,
            onDriverChatClicked = onDriverChatClicked,
            onDriverPictureClicked = onDriverPictureClicked,
            onPaymentClicked = onPaymentClicked,
            onRouteClicked = onRouteClicked,
            onAddWaitingTimeClicked = onAddWaitingTimeClicked,
            onCancelRideClicked = onCancelRideClicked,
            onPayBNPLDebtClick = onPayBNPLDebtClick,
            onTipClicked = onTipClicked,
            onVoucherClicked = onVoucherClicked,
            onFeedbackShown = onFeedbackShown,
            onChatWithSecurityClick = onChatWithSecurityClick,
            rideState = state,
        )
    }
}

/**
 * The description tells the user which way to drag. An expanded sheet gets the close hint and a
 * collapsed sheet gets the open hint.
 */
private fun getSheetContentDescription(context: Context, isSheetExpanded: Boolean) =
    if (isSheetExpanded) context.getString(R.string.in_ride_sheet_opened_drag_to_close) else
        context.getString(R.string.in_ride_sheet_closed_drag_to_open)

@Composable
fun ListContent(
    inRideItemUiModel: InRideItem,
    state: InRideBottomSheetViewModel.State,
    onSafetyGuideClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    onChatWithSecurityClick: () -> Unit,
    onAutoShareRideClicked: () -> Unit,
    bottomSheetExpansionFraction: () -> Float,
    onDriverCallClicked: () -> Unit,
    onDriverChatClicked: () -> Unit,
    onDriverPictureClicked: () -> Unit,
    onPaymentClicked: () -> Unit,
    onRouteClicked: (Int, RouteConfig) -> Unit,
    onAddWaitingTimeClicked: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onPayBNPLDebtClick: () -> Unit,
    onVoucherClicked: () -> Unit,
    onFeedbackShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each item maps to one fixed section, and the section shown is set by the branch body rather
    // than the item's name. For example, FooterItem renders driver info and NoticeItem renders
    // payment.
    when (inRideItemUiModel) {
        InRideItem.FooterItem -> {
            DriverInfoContent(state, modifier, onDriverCallClicked, onDriverChatClicked, onDriverPictureClicked)
        }

        InRideItem.NoticeItem -> {
            PaymentContent(state, modifier, onPaymentClicked)
        }

        InRideItem.BannerItem -> {
            RouteContent(state, modifier, onRouteClicked)
        }

        InRideItem.EmptyItem -> {
            RideStatusContent(
                state.rideStatusOptions,
                onSafetyGuideClicked,
                onAutoShareRideClicked,
                bottomSheetExpansionFraction,
                modifier,
            )
        }

        InRideItem.TitleOnlyItem -> {
            // The banner section is resolved from Koin during composition, so it needs a binding
            // for BannerSection.
            val bannerSection = koinInject<BannerSection>()
            bannerSection.Content(
                placement = if (state.ride?.isPickUp() == true) {
                    BannerPlacement.PICK_UP_BANNER
                } else {
                    BannerPlacement.IN_RIDE_BANNER
                },
                modifier = modifier,
            )
        }

        is InRideItem.HeaderItem -> {
            HeaderContent(inRideItemUiModel, modifier)
        }

        is InRideItem.RideOptionRowItem -> {
            // Only TipRow gets the tip layout. Every other row type goes to
            // GeneralRideOptionContent with the same callbacks.
            if (inRideItemUiModel == InRideItem.RideOptionRowItem.TipRow) {
                RideOptionTipContent(
                    rideOptionRow = inRideItemUiModel,
                    onAddWaitingTimeClicked = onAddWaitingTimeClicked,
                    onCancelRideClicked = onCancelRideClicked,
                    onShareRideClicked = onShareRideClicked,
                    onTipClicked = onTipClicked,
                    onVoucherClicked = onVoucherClicked,
                    modifier = modifier,
                )
            } else {
                GeneralRideOptionContent(
                    state = inRideItemUiModel,
                    modifier = modifier,
                    onAddWaitingTimeClicked = onAddWaitingTimeClicked,
                    onCancelRideClicked = onCancelRideClicked,
                    onShareRideClicked = onShareRideClicked,
                    onTipClicked = onTipClicked,
                    onVoucherClicked = onVoucherClicked,
                )
            }
        }

        InRideItem.DividerItem -> {
            // The divider takes no modifier, so it always spans with its built-in start and end
            // spacing.
            GalrotixDivider(DividerType.Thin(horizontalPadding = true, verticalPadding = true))
        }

        InRideItem.LoadingItem -> {
            SafetyNoticeContent(state = state, modifier = modifier)
        }

        InRideItem.PlaceholderItem -> {
            Feedback(state, onFeedbackShown, onTipClicked, modifier)
        }

        is InRideItem.SafetyShortcut -> {
            // The logger comes from Koin and is captured by both shortcut lambdas below.
            val analyticsEventLogger = koinInject<AnalyticsEventLogger>()
            InRideSafetyShortcuts(
                inRideItemUiModel,
                { onChatWithSecurityClick.onContinueSafetyChatClicked(analyticsEventLogger) },
                { onAutoShareRideClicked.onAutoShareRideClicked(analyticsEventLogger) },
            )
        }

        InRideItem.SpacerItem -> {
            // This item renders nothing unless the penalty notice flag is set. When shown, its
            // padding is built here instead of coming from the passed modifier.
            if (state.showBnplPenaltyNotice) {
                BNPLPenaltyRow(
                    onPayBNPLDebtClick,
                    modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                )
            }
        }
    }
}

// Runs the click callback, then logs the matching analytics event.
private fun (() -> Unit).onAutoShareRideClicked(analyticsEventLogger: AnalyticsEventLogger) {
    // The callback runs first. If it throws, the analytics event is not logged.
    invoke()
    analyticsEventLogger.execute("in_ride_bottom_sheet_safety_share_click")
}

private fun (() -> Unit).onContinueSafetyChatClicked(analyticsEventLogger: AnalyticsEventLogger) {
    // Same order as the share handler: the chat callback runs first, then the event is logged.
    invoke()
    analyticsEventLogger.execute("in_ride_bottom_sheet_continue_safety_chat_click")
}
