/*
 * Renders the blocked-account screen and drives it from `BlockViewModel` state. `BlockScreen` gets
 * its dependencies from Koin and logs a full-page view inside `LaunchOnce`. It calls `onLaunch`
 * there and `onResume` inside `LaunchOnResume`. Two keyed effects react to new payment and
 * block-info values: a failure shows a toast, a payment redirect link opens the bank for a result,
 * and block info that is no longer blocked navigates to the main screen. `BlockScreenContent` only
 * draws the passed state and forwards the two button clicks back to `BlockScreen`, which logs an
 * event and calls the view model.
 */
package app.block.ui

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import actionlogger.UiInteractionLogger
import analytics4.log
import app.navigation12.BankNavigator
import app.blocking.events.BlockInfo
import app.blocking.events.BlockingEvents.callCenterBlockEvent
import app.blocking.events.BlockingEvents.increaseAmountBlockEvent
import app.state3.ServiceMode
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import app.designsystem.extension.getActivity
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import app.ride.navigation.LocalSollafenNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import app.android.ext.makePhoneCall
import app.map5.ScreenStateHolder as ScreenStateViewModel
import app.map5.RideScreen as ScreenType
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerScreenName
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.splash.R
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import ui.snackbar.localToast as LocalToast

@Composable
fun BlockScreen() {
    // Both keyed effects below use this toast to show failure titles.
    val toast by LocalToast.current
    val context = LocalContext.current
    val bankNavigator: BankNavigator = koinInject()
    val blockViewModel: BlockViewModel = koinViewModel()
    // Read by delegate, so each new `ViewState` recomposes this function; the effects below key on
    // its `paymentData` and `blockInfo` fields.
    val viewModelState by blockViewModel.state()

    // The screen state view model is scoped to the hosting activity.
    val koinScope = currentKoinScope()
    // The `as` cast throws if the context's activity is not a `ComponentActivity`.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    val screenStateViewModel: ScreenStateViewModel =
        koinViewModel(viewModelStoreOwner = activity, scope = koinScope)

    val uiInteractionLogger: UiInteractionLogger = koinInject()

    LaunchOnce {
        uiInteractionLogger.log(
            UiInteractionLogData(
                UiInteractionEventType.FULL_PAGE_SHOWED,
                screenName = ActionLoggerScreenName.Block,
            ),
        )
    }

    val navigator = LocalSollafenNavigator.current

    // Registered once per composition. The callback acts only on `RESULT_OK`, so a cancelled or
    // failed bank activity leaves the view model untouched.
    val bankLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // `getBooleanExtra` defaults to false, so an OK result without the extra is
                // treated as needing no update.
                if (data != null && data.getBooleanExtra("extra_should_update", false)) {
                    blockViewModel.returnFromBank()
                }
            }
        }

    LaunchOnResume {
        blockViewModel.onResume()
    }

    LaunchOnce {
        blockViewModel.onLaunch()
        // Runs after `onLaunch` in the same block and marks the shared screen state as
        // `ScreenType.Unknown` while this screen is up.
        screenStateViewModel.updateScreen(ScreenType.Unknown)
    }

    // Restarts only when `paymentData` changes. For example, Loading followed by Loaded with a
    // redirect link opens the bank once; an equal Loaded value does not launch it again.
    LaunchedEffect(viewModelState.paymentData) {
        when (viewModelState.paymentData) {
            is Failed -> {
                // A null failure title falls back to the generic `unknown_error` string.
                val title =
                    (viewModelState.paymentData as Failed<BlockPayment>).title
                        ?: context.getString(R.string.unknown_error)
                toast.error(title)
            }
            is Loaded -> {
                val redirectLink = viewModelState.paymentData.data?.redirectLink
                if (redirectLink != null) {
                    // The bank intent is launched before `bankOpened` is reported. Loaded data
                    // with a null payload or a null link does nothing.
                    bankLauncher.launch(bankNavigator.getBankIntent(context, redirectLink))
                    blockViewModel.bankOpened()
                }
            }
            else -> Unit
        }
    }

    // Uses the same pattern as the payment effect. Here, Loaded info with `isBlocked` false leaves
    // this screen, while Loaded info that is still blocked keeps the user here.
    LaunchedEffect(viewModelState.blockInfo) {
        when (viewModelState.blockInfo) {
            is Failed -> {
                val title =
                    (viewModelState.blockInfo as Failed<BlockInfo>).title
                        ?: context.getString(R.string.unknown_error)
                toast.error(title)
            }
            is Loaded -> {
                val blockInfo = viewModelState.blockInfo.data
                if (blockInfo != null && !blockInfo.isBlocked) {
                    navigator.navigateToScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
                }
            }
            else -> Unit
        }
    }

    BlockScreenContent(
        viewModelState = viewModelState,
        onIncreaseCreditButton = {
            log(increaseAmountBlockEvent)
            blockViewModel.increaseCreditClicked()
        },
        onCallCenterButtonClick = {
            log(callCenterBlockEvent)
            context.makePhoneCall(blockViewModel.currentState.callCenterPhoneNumber.data.toString())
        },
    )
}

/**
 * Main content of BlockScreen.
 *
 * Used in [BlockScreen].
 *
 * @param viewModelState state of the ViewModel.
 * @param onIncreaseCreditButton callback of increase credit button.
 * @param onCallCenterButtonClick callback of call center button.
 */
@Composable
fun BlockScreenContent(
    viewModelState: BlockViewModel.ViewState,
    onIncreaseCreditButton: () -> Unit,
    onCallCenterButtonClick: () -> Unit,
) {
    // When `data` is null, the hint falls back to the default description and the credit button
    // stays hidden.
    val blockInfo = viewModelState.blockInfo.data
    // Only `ServiceMode.PAYMENT` selects `block_description`. Any other action, or null block
    // info, selects `block_description_default`.
    val blockingDescription =
        if (blockInfo?.blockAction == ServiceMode.PAYMENT) {
            stringResource(id = R.string.block_description)
        } else {
            stringResource(id = R.string.block_description_default)
        }
    // A non-null hint from the block info overrides both built-in descriptions.
    val hint = blockInfo?.hint ?: blockingDescription
    // This is a nullable Boolean. The button is drawn only when it is exactly true, so null counts
    // as hidden.
    val increaseCreditButtonVisibility = blockInfo?.increaseAmountButtonEnable

    // Keyed on `paymentData`, so the state is rebuilt on every change. Loading maps to
    // `ButtonState.Loading` and every other case maps to Enabled; for example, Loading then Failed
    // gives Loading then Enabled.
    val buttonState =
        remember(viewModelState.paymentData) {
            mutableStateOf(
                if (viewModelState.paymentData is Loading) ButtonState.Loading else ButtonState.Enabled,
            )
        }

    // `SpaceBetween` pushes the title to the top and the button row to the bottom, with the
    // remaining children spread between them.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(GalrotixTheme.colors.surface.primary)
                .statusBarsPadding()
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier =
                Modifier
                    .padding(top = 16.dp),
            text = stringResource(R.string.block_title),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.large,
        )
        Image(
            modifier = Modifier.padding(vertical = 32.dp),
            painter = painterResource(id = R.drawable.ic_sollafen),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.padding(vertical = 64.dp),
            text = hint,
            color = GalrotixTheme.colors.content.secondary,
            style = GalrotixTheme.typography.body.small,
            textAlign = TextAlign.Center,
        )
        // The spinner appears only while block info is Loading. The title, image and hint are
        // still drawn, using the fallback text.
        if (viewModelState.blockInfo is Loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = GalrotixTheme.colors.content.primary,
            )
        }
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 64.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Always enabled, so the call center stays reachable while block info or payment is
            // loading.
            GalrotixButton(
                modifier = Modifier.weight(1f),
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                state = ButtonState.Enabled,
                content = ButtonContent.Pill(stringResource(R.string.block_call_cc)),
                onClick = onCallCenterButtonClick,
            )
            if (increaseCreditButtonVisibility == true) {
                // The spacer is added only together with the second button, so a lone call-center
                // button takes the full row width through its weight.
                HaminSpacer(SpacerSize.Type8)
                // With `weight(1f)` on both buttons, each gets half of the row minus the spacer.
                GalrotixButton(
                    modifier = Modifier.weight(1f),
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    state = buttonState.value,
                    content = ButtonContent.Pill(stringResource(R.string.block_increase_credit)),
                    onClick = onIncreaseCreditButton,
                )
            }
        }
    }
}

@Composable
fun PreviewBlockScreenContent() {
    PassengerPreviewTheme {

    }
}
