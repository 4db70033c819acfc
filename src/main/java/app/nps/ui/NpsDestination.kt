/*
 * Puts the NPS rating screen into a navigation graph. The route gets the loyalty, feedback and tip
 * view models from Koin with the ride id as a parameter, plus a safety-question view model. It
 * reads the current state of each one and merges them into a single NpsMainScreenUiState that it
 * passes to NpsMainScreenScreen. Screen actions go back to the view models or to the caller's
 * callbacks. Shown, dismissed, dismiss-clicked and confirm events are logged through
 * MainEventLogger. The safety button's visibility and progress come separately from
 * getNpsSafetyStatusState.
 */
package app.nps.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraphBuilder
import app.compose.utils.HandleViewModelEffects
import app.designsystem.extension.advancedShadow
import app.ride.navigation.LocalSollafenNavigator
import analytics4.AnalyticsEventLogger
import compose.extension.BackHandlerOnResumed
import compose.extension.state
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import nps.details.NpsRideDetailsViewModel
import nps.mapmarker.NpsMainScreenScreen
import nps.model.NpsSafetyStatusUiModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import passenger.feature.nps.R
import passenger.safety.ui.SafetyViewModel2
import rating.nps.RatingEffect
import editride.SafetyState
import safetyquestion.SafetyQuestionViewModel
import com.google.accompanist.navigation.animation.composable
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.domain.util.SollafenScreen
import actionlogger.MainEventLogger

@Composable
fun DismissNpsButton(onClick: () -> Unit) {
    GalrotixButton(
        type = ButtonType.Elevated,
        size = ImageSize.Medium,
        content = ButtonContent.Circle(
            icon = GalrotixTheme.icons.outlined.cross,
        ),
        modifier = Modifier
            .statusBarsPadding()
            .advancedShadow(color = Color.Black, alpha = 0.1f, offsetY = 0.dp)
            .padding(end = GalrotixTheme.paddings.padding16, top = GalrotixTheme.paddings.padding8),
        onClick = onClick,
        contentDescription = stringResource(id = R.string.close),
    )
}

@Composable
fun getNpsSafetyStatusState(): State<NpsSafetyStatusUiModel> {
    val safetyViewModel: SafetyViewModel2 = koinViewModel()
    val safetyState = safetyViewModel.state()
    val safetyStatusState = safetyViewModel.status.observeAsState()
    return remember {
        derivedStateOf {
            NpsSafetyStatusUiModel(
                isVisible = safetyState.value.showSafetyButton,
                isInProgress = safetyStatusState.value is SafetyState.InProgress
            )
        }
    }
}

/**
 * npsScreenViewModel and npsRideDetailsViewModel are supplied by the caller. The other view models
 * are resolved inside this destination. getEditedCommentState is called during composition, so it
 * can read composable state.
 */
fun NavGraphBuilder.npsMainScreenScreenRoute(
    npsScreenViewModel: NpsScreenViewModel,
    route: String,
    rideId: String,
    npsRideDetailsViewModel: NpsRideDetailsViewModel,
    onSafetyClick: () -> Unit,
    onFinishRequired: () -> Unit,
    onDismissClicked: () -> Unit,
    onEditCommentClick: (String) -> Unit,
    onRatingFinished: (RatingEffect) -> Unit,
    getEditedCommentState: @Composable () -> String?
) = composable(route) {
    val npsLoyaltyViewModel: NpsLoyaltyViewModel = getViewModel(rideId)
    val npsFeedbackViewModel: NpsFeedbackViewModel = getViewModel(rideId)
    // The tip view model also receives npsScreenViewModel.ratingFlow as a second Koin parameter.
    val npsTipViewModel: NpsTipViewModel = getViewModel(rideId, npsScreenViewModel.ratingFlow)
    val safetyQuestionViewModel: SafetyQuestionViewModel = koinViewModel()
    // Reading .value during composition means any change in these states recomposes the route.
    // That recomposition gives ratingState new keys.
    val rideDetailsState = npsRideDetailsViewModel.state().value
    val screenState = npsScreenViewModel.state().value
    val npsLoyaltyState = npsLoyaltyViewModel.state().value
    val tipState = npsTipViewModel.state().value
    val npsState = npsFeedbackViewModel.state().value
    val safetyQuestionState = safetyQuestionViewModel.state().value

    val mainEventLogger: MainEventLogger = koinInject()

    // Keyed on Unit, so this runs once when the destination enters composition and logs
    // NPS_SHOWED. onDispose logs NPS_DISMISSED when it leaves. The source is read once, so both
    // events carry the same value.
    DisposableEffect(Unit) {
        val actionLoggerSource = npsRideDetailsViewModel.npsActionLoggerSource
        mainEventLogger.log(
            MainEventLogData(
                type = MainEventType.NPS_SHOWED,
                source = actionLoggerSource
            )
        )
        onDispose {
            mainEventLogger.log(
                MainEventLogData(
                    type = MainEventType.NPS_DISMISSED,
                    source = actionLoggerSource
                )
            )
        }
    }

    // The combined UI state is rebuilt only when one of the six keys stops being equal to its
    // previous value. Constructor order differs from key order: tipState comes before
    // npsLoyaltyState.
    val ratingState = remember(
        rideDetailsState,
        screenState,
        npsLoyaltyState,
        tipState,
        npsState,
        safetyQuestionState
    ) {
        NpsMainScreenUiState(
            rideDetailsState,
            screenState,
            tipState,
            npsLoyaltyState,
            npsState,
            safetyQuestionState
        )
    }

    // A dismiss click passes false to dismissClicked. The back handler below passes true for the
    // same action.
    if (rideDetailsState.dismissible) {
        DismissNpsButton {
            npsScreenViewModel.dismissClicked(false)
            onDismissClicked.invoke()

            mainEventLogger.log(
                MainEventLogData(
                    type = MainEventType.NPS_DISMISS_CLICKED,
                    source = npsRideDetailsViewModel.npsActionLoggerSource
                )
            )
        }
    }

    HandleViewModelEffects(safetyQuestionViewModel)

    val navigator = LocalSollafenNavigator.current
    val eventLogger: AnalyticsEventLogger = koinInject()
    // Reading .value here makes the route recompose whenever the derived safety model changes.
    val npsSafetyStatusUiModel = getNpsSafetyStatusState().value

    NpsMainScreenScreen(
        screenUiState = ratingState,
        safetyStatus = npsSafetyStatusUiModel,
        onSafetyClick = onSafetyClick,
        onAnswerSafetyQuestionClick = safetyQuestionViewModel::onSubmitAnswerClick,
        onFinishRequired = onFinishRequired,
        onRatingChanged = npsScreenViewModel::onRatingChanged,
        onDissatisfactionReasonsClicked = npsScreenViewModel::onDissatisfactionReasonClicked,
        onBadgeClicked = npsScreenViewModel::onBadgeClicked,
        onEditCommentClick = onEditCommentClick,
        onSubmitClick = {
            mainEventLogger.log(MainEventLogData(type = MainEventType.NPS_CONFIRMED))
            npsScreenViewModel.onSubmitClick()
        },
        onEmbeddedSubmitAndTipClick = {
            mainEventLogger.log(MainEventLogData(type = MainEventType.NPS_CONFIRMED_WITH_TIP))
            npsScreenViewModel.onEmbeddedSubmitAndTipClick(tipAmount = ratingState.tipState.selectedTipAmount)
        },
        onSelectedTipChange = npsTipViewModel::onSelectedTipChange,
        onQuestionAnswered = npsFeedbackViewModel::answerNPSQuestion,
        onFeedbackShown = npsFeedbackViewModel::onFeedbackShown,
        onSupportShortcutClick = {
            eventLogger.execute("nps_ride_details_shortcut_clicked", mapOf("rideId" to rideId))
            navigator.navigateToScreen(SollafenScreen.Menu.RideHistory(rideId, true))
        }
    )
    // When the screen is dismissible, back dismisses it the same way as the close button, but
    // passes true. Otherwise it navigates to SollafenScreen.SuperApp.MainPopUpToRootInclusive.
    BackHandler {
        if (rideDetailsState.dismissible) {
            npsScreenViewModel.dismissClicked(true)
            onDismissClicked.invoke()
        } else {
            navigator.navigateToScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
        }
    }
    val submissionResult = screenState.submissionResult
    // Keyed by the result, so onRatingFinished runs once for each new non-null submission result.
    // A null result is skipped, and a result equal to the previous one does not relaunch the
    // effect.
    LaunchedEffect(submissionResult) {
        submissionResult?.let { onRatingFinished(it) }
    }
    // Enabled only while screenState.isRating is true. Back presses are then sent to the screen
    // view model.
    BackHandlerOnResumed(enabled = screenState.isRating) {
        npsScreenViewModel.onBackPressed()
    }
    val editedState = getEditedCommentState()
    // Each new non-null edited comment is passed to the view model. Null means there is no edit
    // and is ignored.
    LaunchedEffect(editedState) {
        editedState?.let { npsScreenViewModel.onCommentChanged(it) }
    }
}

// Resolves a Koin view model whose parameters are remembered for the given values.
@Composable
inline fun <reified T : ViewModel> getViewModel(
    vararg parameters: Any,
): T {
    // koinViewModel expects a ParametersDefinition, which is a function that returns parameters.
    // The values are therefore wrapped in a lambda that calls parametersOf, and that lambda is
    // remembered.
    val parametersDefinition = remember(parameters) {
        { parametersOf(*parameters) }
    }
    return koinViewModel(parameters = parametersDefinition)
}
