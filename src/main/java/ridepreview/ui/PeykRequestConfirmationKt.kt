/*
 * Shows a delivery request confirmation screen built from one RideRequestData snapshot: a
 * scrollable form above a bottom bar that holds the price and the request button. The form lists
 * the origin and destinations, the return toggle, waiting time, online payment and payer rows,
 * package details or an insurance note, and a description. The screen keeps no state of its own:
 * each edit goes out through a callback, and the caller recomposes it with new data.
 * rideRequestState drives both a one-shot effect, which reports success or shows an error toast,
 * and the button's loading look. Separator and SmallSeparator draw the thick section gaps and the
 * thin dividers between rows.
 */
package ridepreview.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.ui.RideRequestData
import app.theme2.GalrotixTheme
import app.theme2.PassengerTheme
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonBorder
import app.ui.theme.regularTitle
import app.ui.theme.secondaryWarning
import app.ui.theme.separator
import app.ui.theme.subTitle2
import designsystem.conditional
import app.android.ext.toLocaleDigits
import app.compose.component.VerticalDotSeparator
import app.compose.feature.WaitingTimeSetting
import extension.animate
import compose.extension.bottomImePadding
import compose.extension.bottomImePaddingValue
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import button.PrimaryButton
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.feature.ridepreview.R
import ridepreview.creditavailability.RideConfirmationViewModel
import ride.ui.stickers.NoticeBox
import ui.snackbar.localToast

/**
 * Each toggle callback receives the new Boolean, and the caller is expected to pass back updated
 * peykRequestData. Nothing here changes the data directly, so a toggle that the caller ignores
 * snaps back on the next recomposition.
 */
@Composable
fun PeykRequestConfirmation(
    peykRequestData: RideRequestData,
    onReturnSwitched: (Boolean) -> Unit,
    onPayerSwitched: (Boolean) -> Unit,
    onOnlinePaymentSwitched: (Boolean) -> Unit,
    updateWaitingTime: (Int) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onRequestClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onRequestSubmited: () -> Unit,
    onPackageTypeClick: () -> Unit,
    onPackageValueClick: () -> Unit,
    rideRequestState: Resource<*>,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()

    // Becomes true as soon as the form is scrolled off its top, which raises the top bar elevation
    // from 0.dp to 4.dp through animate.
    val isScrolledState = derivedStateOf { scrollState.value > 0 }
    // The online payment switch shows as on only for CREDIT; any other payment type shows it off.
    val isCredit = peykRequestData.paymentMethod == PaymentType.CREDIT
    val toast = localToast.current
    // Keyed on the state object, so the effect starts again only when a different (non-equal)
    // state arrives. Passing the same Success again does not call onRequestSubmited a second time.
    LaunchedEffect(key1 = rideRequestState) {
        when (rideRequestState) {
            is Success -> {
                // Loading and any other state fall through to the empty branch; loading is shown
                // by the button instead.
                onRequestSubmited()
            }

            is Failure -> {
                // The whole Failure object is passed to the toast's error call.
                toast.value.error(rideRequestState)
            }

            else -> {}
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier.padding(top = 16.dp),
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(id = R.drawable.ic_arrow_next_new),
                            contentDescription = null,
                            tint = MaterialTheme.colors.secondary
                        )
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
                contentColor = MaterialTheme.colors.secondary,
                elevation = animate(if (isScrolledState.value) 4.dp else 0.dp),
            )
        },
    ) { paddingValues ->
        val contentScrollState = scrollState
        // Overlays the scrolling form and the bottom bar in one Box, so the bar stays fixed while
        // the form scrolls beneath it.
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues)
                .bottomImePadding(),
        ) {

            // Read during composition, so a change in the keyboard inset recomposes and re-keys
            // the effect below.
            val bottomImePaddingValue = bottomImePaddingValue()
            // Scroll to the end while the keyboard is shown so the lower fields stay visible.
            LaunchedEffect(key1 = bottomImePaddingValue) {
                // Only a positive inset scrolls; when the keyboard hides and the value returns to
                // 0.dp, the scroll position is left where it is.
                if (bottomImePaddingValue > 0.dp) {
                    contentScrollState.animateScrollTo(contentScrollState.maxValue)
                }
            }
            // The 86.dp bottom padding comes after verticalScroll, so it is part of the scrolled
            // content and lets the last field scroll clear of the bottom bar.
            Column(
                modifier = modifier
                    .align(Alignment.TopCenter)
                    .verticalScroll(contentScrollState)
                    .padding(bottom = 86.dp)
                    .fillMaxSize(),
            ) {
                Spacer(modifier = Modifier.size(16.dp))
                // A null origin shows an empty address rather than skipping the row.
                Address(
                    R.drawable.ic_origin_peyk,
                    R.string.origin,
                    peykRequestData.origin?.address ?: "",
                )
                // Each destination gets a dotted separator above it, so three destinations draw
                // three separators; an empty list leaves only the origin row.
                peykRequestData.destinations.forEach { destination ->
                    VerticalDotSeparator(3)
                    Address(
                        R.drawable.ic_destination_peyk,
                        R.string.destination,
                        destination.address,
                    )
                }
                Separator()

                // The return row and its divider are both left out when showHasReturn is false.
                if (peykRequestData.showHasReturn) {
                    RequestOption(
                        R.drawable.ic_return_new,
                        R.string.back_to_origin,
                        peykRequestData.hasReturn,
                        onToggled = onReturnSwitched,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 24.dp)
                            .fillMaxWidth(),
                    )
                    SmallSeparator(Modifier.padding(start = 56.dp, top = 18.dp, end = 16.dp, bottom = 18.dp))
                }

                // The Int passed to updateWaitingTime comes from WaitingTimeSetting; this screen
                // only forwards it, and canIncrease and canDecrease come straight from the data.
                WaitingTimeSetting(
                    waitingTime = peykRequestData.waitingTime,
                    canIncrease = peykRequestData.canIncrease,
                    canDecrease = peykRequestData.canDecrease,
                    step = peykRequestData.waitingTimeStep,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    titleModifier = Modifier.padding(start = 12.dp),
                    timeTextStyle = MaterialTheme.typography.h1.copy(
                        color = MaterialTheme.colors.buttonBorder,
                    ),
                    titleTextStyle = MaterialTheme.colors.subTitle2,
                    onWaitingDecreaseIncreaseClick = updateWaitingTime,
                )
                Separator()

                // AnimatedVisibility animates the row in and out whenever the online payment
                // allowance changes.
                AnimatedVisibility(visible = peykRequestData.isOnlinePaymentAllowed) {
                    Column {
                        RequestOption(
                            R.drawable.ic_card_new,
                            R.string.online_payment,
                            isCredit,
                            onToggled = onOnlinePaymentSwitched,
                            modifier = Modifier
                                .padding(start = 16.dp, end = 24.dp)
                                .fillMaxWidth(),
                        )
                        // The bottom gap is 0.dp when credit is on and 18.dp otherwise.
                        SmallSeparator(Modifier.padding(start = 56.dp, top = 18.dp, end = 16.dp, bottom = if (isCredit) 0.dp else 18.dp))
                    }
                }
                // Shown for any accessibility except Hidden; only Enabled makes the row
                // interactive, so other visible values show it disabled.
                AnimatedVisibility(visible = peykRequestData.payerAccessibility != RideConfirmationViewModel.PayerAccessibility.Hidden) {
                    Column {
                        // The row reads as checked only when the payer is SENDER.
                        RequestOption(
                            R.drawable.ic_banknote_2_new,
                            R.string.payer,
                            peykRequestData.payer == Payer.SENDER,
                            onCheckChange = onPayerSwitched,
                            hasInfo = true,
                            enable = peykRequestData.payerAccessibility == RideConfirmationViewModel.PayerAccessibility.Enabled,
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp)
                                .fillMaxWidth(),
                        )

                        // Single-destination requests end the payer row with a divider, and
                        // multi-destination requests show the description text instead, so exactly
                        // one of the two appears.
                        if (!peykRequestData.isMultiDestination) {
                            SmallSeparator(Modifier.padding(start = 56.dp, top = 12.dp, end = 16.dp))
                        }
                        if (peykRequestData.isMultiDestination) {
                            Text(
                                modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 16.dp),
                                text = stringResource(R.string.peyk_request_payer_description),
                                color = MaterialTheme.colors.buttonBorder,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.regularTitle,
                            )
                        }
                    }
                }
                // Package detail options win over the insurance note, which appears only when
                // there are no package options and the note is not null.
                if (peykRequestData.isDeliveryPackageDetailOptionsExist()) {
                    // The titles may be null; DeliveryPackageDetailOptions drops the row for any
                    // null title.
                    DeliveryPackageDetailOptions(packageType = peykRequestData.selectedPackageType?.title, packageValue = peykRequestData.selectedPackageValue?.title, onPackageTypeClick = onPackageTypeClick, onPackageValueClick = onPackageValueClick, modifier = Modifier.fillMaxWidth())
                } else if (peykRequestData.insuranceNote != null) {
                    Spacer(Modifier.size(16.dp))
                    NoticeBox(
                        noticeText = peykRequestData.insuranceNote.orEmpty(),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .background(
                                color = MaterialTheme.colors.secondaryWarning,
                                shape = MaterialTheme.shapes.medium,
                            )
                            .padding(vertical = 16.dp)
                            .padding(start = 16.dp, end = 8.dp),
                    )
                }

                // The description field comes last, so it is what the keyboard auto-scroll brings
                // into view.
                OptionalDescription(peykRequestData, onDescriptionChanged)
            }
            // The opaque background stops scrolled form content from showing through the bar,
            // which is aligned to the bottom of the Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(color = MaterialTheme.colors.background),
            ) {
                // A 1.dp line forms the top border of the bar.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .background(color = MaterialTheme.colors.separator)
                        .fillMaxWidth(),
                )
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RequestPrice(peykRequestData)
                    // The weighted spacer takes the remaining width, pushing the button to the end
                    // of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // While Loading, the label is drawn at alpha 0 instead of being removed, which
                    // keeps the button's width steady under the loading display. A null
                    // requestText is formatted into the title as an empty string.
                    PrimaryButton(
                        modifier = Modifier,
                        text = {
                            Text(
                                modifier = Modifier.conditional(Modifier.alpha(0f), rideRequestState is Loading),
                                text = stringResource(id = R.string.request_ride_button_title, peykRequestData.requestText ?: ""),
                            )
                        },
                        isLoading = rideRequestState is Loading,
                        onClick = onRequestClicked,
                        enabled = true,
                    )
                }
            }
        }
    }
}
/**
 * Builds up to two selector rows for package type and package value, each opening its own picker
 * through its click callback.
 */
@Composable
fun DeliveryPackageDetailOptions(
    packageType: String?,
    packageValue: String?,
    onPackageTypeClick: () -> Unit,
    onPackageValueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PassengerTheme {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null packageType removes its row; when both values are null the column is empty.
            if (packageType != null) {
                GalrotixSelectorRow(
                    textFrameContent = TextFrameContent.JustTitle(stringResource(R.string.package_type_title)),
                    leadingContent = RowLeadingContent.Icon.withDefaults(
                        iconId = GalrotixTheme.icons.outlined.boxCheck,
                    ),
                    onClick = onPackageTypeClick,
                    trailingContent = SelectorRowTrailingContent.ValueWithOptionalIcon.withDefaults(packageType),
                )
            }
            if (packageValue != null) {
                // The value text is run through toLocaleDigits before display, while the type
                // title is shown unchanged.
                GalrotixSelectorRow(
                    textFrameContent = TextFrameContent.JustTitle(stringResource(R.string.package_value_title)),
                    leadingContent = RowLeadingContent.Icon.withDefaults(
                        iconId = GalrotixTheme.icons.outlined.banknoteTwo,
                    ),
                    onClick = onPackageValueClick,
                    trailingContent = SelectorRowTrailingContent.ValueWithOptionalIcon.withDefaults(packageValue.toLocaleDigits()),
                    textFrameType = TextFrameType.Standard,
                )
            }
        }
    }
}

/**
 * Draws an 8.dp band with 18.dp of padding above and below, taking 44.dp of height in total.
 */
@Composable
fun Separator() {
    Spacer(
        modifier = Modifier
            .padding(vertical = 18.dp)
            .fillMaxWidth()
            .height(8.dp)
            .background(MaterialTheme.colors.backgroundSecondary),
    )
}

/**
 * The caller's modifier comes first, so its padding surrounds the 0.5.dp line. With 18.dp top and
 * bottom padding the spacer takes 36.5.dp, and the background colours only the line itself.
 */
@Composable
fun SmallSeparator(modifier: Modifier) {
    Spacer(
        modifier = modifier
            .height(0.5.dp)
            .background(MaterialTheme.colors.separator)
            .fillMaxWidth(),
    )
}
