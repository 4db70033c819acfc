/*
 * Shows the price-lock route preview and lets the user confirm the subscription.
 * RoutePreviewScreen reads the view model's state and starts the view model's launch work through
 * LaunchOnce. It shows confirm errors as a toast and passes plain values and callbacks down to
 * RoutePreviewContent. RoutePreviewContent picks its body from the subscription Resource: nothing
 * for Idle, a shimmer for Loading, the card with an optional warning for Success, and a retry
 * screen for Failure. When data has loaded, a bottom bar with the price and a confirm button is
 * drawn over the body. That button either confirms at once or opens a dialog first, tracked by a
 * local flag.
 */
package pricelock.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import app.architecture.StringResource
import app.designsystem.extension.AnnotatedStringResource
import app.subscription.Subscription
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import designsystem.components.ActionBarItem
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import compose.extension.LaunchOnce
import compose.extension.localized
import compose.extension.state
import ui.snackbar.localToast as LocalToast
import pricelock.util.formatPrice
import pricelock.ui.center.PriceLockFailedScreen
import taxi.tap30.passenger.feature.pricelock.R

/**
 * The requiresConfirmation flag decides whether the confirm button goes straight to the view model
 * or opens RouteConfirmDialog first. The defaulted callbacks do nothing unless the caller supplies
 * them.
 */
@Composable
internal fun RoutePreviewScreen(
    viewModel: RoutePreviewViewModel,
    onBackPressed: () -> Unit,
    retryAction: () -> Unit = {},
    topBarAction: () -> Unit = {},
    detailsAction: () -> Unit = {},
    expandAction: () -> Unit = {},
    requiresConfirmation: Boolean,
) {
    // Reading through the delegate means each recomposition sees the latest state emitted by the
    // view model.
    val uiState by viewModel.state()
    val toast = LocalToast.current

    LaunchOnce { viewModel.onLaunch() }

    // The effect is keyed on the error value, so it restarts only when that value changes. Because
    // onNotified clears the error, a second identical message still goes from empty to set and
    // shows again.
    val confirmError = uiState.confirmError
    LaunchedEffect(confirmError) {
        // This reads uiState again instead of the captured confirmError. A null or empty error
        // shows no toast.
        if (uiState.confirmError.orEmpty().isNotEmpty()) {
            toast.value.error(
                title = uiState.confirmError.orEmpty(),
                onNotified = viewModel::clearConfirmError
            )
        }
    }
    // The view-model method references bind confirm and retry straight to the view model. The
    // other callbacks come from the caller.
    RoutePreviewContent(
        subscription = uiState.subscription,
        requiresConfirmation = requiresConfirmation,
        isLoading = uiState.isLoading,
        isConfirming = uiState.isConfirming,
        canProceed = uiState.canProceed,
        onBackPressed = onBackPressed,
        onConfirmSubscription = viewModel::confirmSubscription,
        onRetry = viewModel::retry,
        onFeeInfoClick = { retryAction() },
        onCancelClick = { topBarAction() },
        onDetailsClick = detailsAction,
        onFaqClick = expandAction,
        shouldShowMaxSubscriptionWarning = uiState.shouldShowMaxSubscriptionWarning,
        maxSubscriptionCount = uiState.maxSubscriptionCount
    )
}

/**
 * The only state this composable holds is the dialog flag. Everything else comes in as parameters,
 * so the same inputs always draw the same layout.
 */
@Composable
private fun RoutePreviewContent(
    subscription: Resource<Subscription>,
    requiresConfirmation: Boolean,
    isLoading: Boolean,
    isConfirming: Boolean,
    canProceed: Boolean,
    onBackPressed: () -> Unit,
    onConfirmSubscription: () -> Unit,
    onRetry: () -> Unit,
    onFeeInfoClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onDetailsClick: () -> Unit,
    onFaqClick:                 () -> Unit,
    shouldShowMaxSubscriptionWarning: Boolean,
    maxSubscriptionCount: Int
) {
    // This uses plain remember, so an open dialog is not restored if the composition is recreated.
    var showConfirmDialog by remember { mutableStateOf(false) }

    // A Box lets the bottom bar be drawn over the scrolling body and aligned to the bottom.
    // statusBarsPadding keeps all of it below the status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The bar is fixed and collapsed. Back calls onBackPressed, and the trailing pill
            // calls onFaqClick.
            GalrotixNewTopAppBar(
                behavior = TopAppBarBehavior.Fixed(
                    showNavigationButton = true,
                    onNavigationButtonClick = onBackPressed,
                    trailingType = TopAppTrailingAction.PillTrailingAction(
                        actionTitle = stringResource(R.string.price_lock_faq_title),
                        onClick = onFaqClick,
                    ),
                    state = GalrotixNewTopAppBarState.Collapsed
                )
            )

            // The body depends only on the Resource type. Idle leaves the area under the top bar
            // empty.
            when (subscription) {
                is Idle -> {}
                is Loading -> {
                    // weight(1f) makes the column fill the height left below the top bar, and the
                    // column scrolls on its own.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {

                        GalrotixSpacer(SpacerSize.Type4)


                        // A placeholder card is shown while the subscription loads.
                        PriceLockCardShimmer()
                    }
                }

                is Success -> {
                    // This uses the same column setup as the Loading branch, so the card takes the
                    // shimmer's place without the layout moving.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        GalrotixSpacer(SpacerSize.Type4)

                        // A tap on the card's timeframe goes to the caller's detailsAction.
                        PriceLockCard(
                            subscription = subscription.data,
                            onTimeframeClick = onDetailsClick
                        )

                        // The warning appears only when the state sets this flag. The count is
                        // passed through localized() before it is formatted into the warning text.
                        if (shouldShowMaxSubscriptionWarning) {
                            GalrotixSpacer(SpacerSize.Type24)
                            GalrotixNotice(
                                state = NoticeState.Warning,
                                priority = Priority.Low,
                                content = ActionBarItem.ExtendedActionBarItem(
                                    title = stringResource(R.string.price_lock_max_subscription_warning_title),
                                    icon = LeadingIcon.Default,
                                    null,
                                    description = AnnotatedStringResource.FromStringResource(
                                        stringResource = StringResource.TextStringResource(
                                            stringResource(
                                                R.string.max_subscription_warning,
                                                maxSubscriptionCount.localized()
                                            )
                                        )
                                    )
                                ),
                                modifier = Modifier
                            )
                        }

                        // These trailing spacers add room at the end of the scroll, so the card
                        // and warning can be scrolled clear of the bottom bar that covers this
                        // column.
                        GalrotixSpacer(SpacerSize.Type48)

                        GalrotixSpacer(SpacerSize.Type48)

                        GalrotixSpacer(SpacerSize.Type48)

                    }
                }

                is Failure -> {
                    // On failure the whole body is replaced, and retry calls the view model's
                    // retry.
                    PriceLockFailedScreen(
                        onRetryClick = onRetry,
                    )
                }


            }
        }
        // The bar needs both Success and !isLoading. If isLoading is true while the data is still
        // Success, the bar stays hidden.
        if (subscription is Success && !isLoading) {
            Column(
                modifier = Modifier
                    .align(androidx.compose.ui.Alignment.BottomCenter)
            ) {
                // A 1dp line at 8% black separates the bar from the content that scrolls under it.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color.Black.copy(0.08f)
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(GalrotixTheme.colors.surface.primary)
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.price_lock_preview_payable),
                            color = GalrotixTheme.colors.content.primary,
                            style = GalrotixTheme.typography.label.medium
                        )
                        Column(horizontalAlignment = androidx.compose.ui.Alignment.End) {
                            // data is read with a safe call, so fee may be null even in the
                            // Success branch.
                            val fee = subscription.data?.fee
                            // With a discount, the original amount is shown struck through, with
                            // finalPrice below it in the larger style. Both use the currency
                            // string.
                            if (fee != null && fee.hasDiscount) {
                                Text(
                                    text = stringResource(
                                        R.string.amount_with_currency,
                                        formatPrice(fee.amount)
                                    ),
                                    color = GalrotixTheme.colors.content.tertiary,
                                    style = GalrotixTheme.typography.body.small,
                                    textDecoration = TextDecoration.LineThrough
                                )
                                Text(
                                    text = stringResource(
                                        R.string.amount_with_currency,
                                        formatPrice(fee.finalPrice)
                                    ),
                                    color = GalrotixTheme.colors.content.primary,
                                    style = GalrotixTheme.typography.headline.small
                                )
                            } else {
                                // With no discount, the plain amount is shown. If there is no fee
                                // at all, the zero-price string is shown instead.
                                Text(
                                    text = fee?.let {
                                        formatPrice(it.amount)
                                    } ?: stringResource(R.string.price_lock_preview_zero_price),
                                    color = GalrotixTheme.colors.content.primary,
                                    style = GalrotixTheme.typography.headline.small
                                )
                            }
                        }
                    }

                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(
                            title = stringResource(R.string.price_lock_preview_confirm),

                            ),
                        modifier = Modifier.fillMaxWidth(),
                        state = when {
                            // Order matters here. If isConfirming and canProceed are both true,
                            // the button shows Loading, so a second tap cannot send another
                            // confirm while one is running.
                            isConfirming -> ButtonState.Loading
                            canProceed -> ButtonState.Enabled
                            else -> ButtonState.Disabled
                        },

                        onClick = if (requiresConfirmation) {
                            { showConfirmDialog = true }
                        } else {
                            // Without confirmation, a tap calls the view model's
                            // confirmSubscription directly and never sets the dialog flag.
                            onConfirmSubscription
                        }
                    )
                }
            }
        }
        // The dialog is drawn last in the Box, so it sits above the bar. If the subscription is no
        // longer Success, data may be null and the dialog gets null route fields. Confirm clears
        // the flag before it calls onConfirmSubscription, and dismiss only clears it.
        if (showConfirmDialog) {
            val sub = subscription.data
            RouteConfirmDialog(
                origin = sub?.origin,
                destination = sub?.destination,
                duration = sub?.startHour,
                onConfirm = {
                    showConfirmDialog = false
                    onConfirmSubscription()
                },

                onDismiss = { showConfirmDialog = false }
            )
        }
    }
}
