package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import feedback.FeedbackViewModel
import inride.InRideViewModel
import inridenav.InRideScreenNavGraph
import showup.Feedback
import taxi.tap30.passenger.domain.entity.Ride
import viewmodels.ActiveRideViewModel
import viewmodels.ShowUpViewModel
import compose.extension.state
import xo.getViewModel

/**
 * Content lambda for the in-ride screen. It wires view models and state into InRideScreenNavGraph
 * and adapts each callback through its own small action class.
 */
class InRideComposable(private val screen: InRideRedesignScreen) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Skips only when the flags' low bits equal 2 (no argument changed) and the composer
        // permits skipping. Otherwise the whole body recomposes.
        if ((flags and 11) != 2 || !composer.skipping) {
            // Each traceEventStart here is matched by the traceEventEnd at the bottom, and both
            // are guarded by the same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    759837037,
                    flags,
                    -1,
                    "taxi.tap30.passenger.ui.controller.ride.GallaRoRedesignScreen.setupComposeContainer.<anonymous>.<anonymous>.<anonymous> (GallaRoRedesignScreen.kt:707)"
                )
            }
            // View model is remembered and only fetched again when its keys change
            composer.startReplaceableGroup(1509148070)
            // Every start group must be closed by an endReplaceableGroup in the same order, or
            // slot positions shift for everything after it.
            val safetyOwner = LocalViewModelStoreOwner.getCurrent(composer, 8)
            composer.startReplaceableGroup(-3686552)
            // Both keys are constant null, so once remembered the same InRideViewModel instance is
            // reused across recompositions.
            val safetyKeysChanged = composer.changed(null) or composer.changed(null)
            var rememberedSafetyViewModel = composer.rememberedValue()
            if (safetyKeysChanged || rememberedSafetyViewModel == Composer.Empty) {
                rememberedSafetyViewModel = getViewModel(safetyOwner, null, InRideViewModel::class, null)
                composer.updateRememberedValue(rememberedSafetyViewModel)
            }
            composer.endReplaceableGroup()
            val safetyViewModelInstance = rememberedSafetyViewModel as ViewModel
            composer.endReplaceableGroup()
            val safetyViewModel = safetyViewModelInstance as InRideViewModel
            val safetyState = state(safetyViewModel, composer, InRideViewModel.`$stable`)
            // rideMessageFlow is both the show-up state source here and the dismissal target
            // passed to ShowUpDismissedAction.
            val feedbackState = state(screen.rideMessageFlow, composer, ShowUpViewModel.`$stable`)
            composer.startReplaceableGroup(1509148070)
            val feedbackOwner = LocalViewModelStoreOwner.getCurrent(composer, 8)
            composer.startReplaceableGroup(-3686552)
            // Same remember pattern as above, so one FeedbackViewModel instance persists across
            // recompositions.
            val feedbackKeysChanged = composer.changed(null) or composer.changed(null)
            var rememberedFeedbackViewModel = composer.rememberedValue()
            if (feedbackKeysChanged || rememberedFeedbackViewModel == Composer.Empty) {
                rememberedFeedbackViewModel = getViewModel(feedbackOwner, null, FeedbackViewModel::class, null)
                composer.updateRememberedValue(rememberedFeedbackViewModel)
            }
            composer.endReplaceableGroup()
            val feedbackViewModelInstance = rememberedFeedbackViewModel as ViewModel
            composer.endReplaceableGroup()
            val feedbackViewModel = feedbackViewModelInstance as FeedbackViewModel
            val activeRideState = state(screen.rideTimer, composer, ActiveRideViewModel.`$stable`)
            val notifyLocation = MyLocationClickAction(screen)
            val feedback = getFeedbackState(feedbackState).feedback
            val safetyState2 = getRideState(safetyState)
            val chatState = screen.taxiHistoryState

            // Ride provider is remembered per active ride state
            composer.startReplaceableGroup(1157296644)
            // Rebuilding the provider only when the State object changes keeps the same lambda
            // instance for the nav graph between recompositions.
            val activeRideStateChanged = composer.changed(activeRideState)
            var activeRideProvider = composer.rememberedValue()
            if (activeRideStateChanged || activeRideProvider == Composer.Empty) {
                activeRideProvider = ActiveRideProvider(activeRideState)
                composer.updateRememberedValue(activeRideProvider)
            }
            composer.endReplaceableGroup()

            // The ride is passed as a provider, so the active ride state is read only when the nav
            // graph invokes it.
            InRideScreenNavGraph(
                activeRideProvider as () -> Ride,
                safetyState2,
                feedback,
                chatState,
                ShowUpDismissedAction(screen.rideMessageFlow),
                OpenMenuAction(screen),
                BackPressAction(screen),
                ShareRideAction(screen),
                ShowDeepLinkAction(screen),
                OpenEditDestinationAction(screen),
                ResetVisibilityAction(screen),
                CallDriverAction(screen),
                FeedbackResponseAction(feedbackViewModel),
                CallSupportAndBackAction(screen),
                SafetyRequestAction(screen),
                ShowHearingImpairedAction(safetyViewModel),
                ExpandBottomSheetAction(safetyViewModel),
                UserSwipedAction(safetyViewModel),
                notifyLocation,
                Modifier.fillMaxSize(),
                composer,
                (InRideViewModel.State.`$stable` shl 3) or 0x1000 or (Feedback.`$stable` shl 6),
                805306368,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previous output of this group is kept as is.
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Reading value during composition subscribes the current scope, which recomposes when the
         * state changes.
         */
        fun getRideState(state: State<InRideViewModel.State>): InRideViewModel.State {
            return state.value
        }

        fun getFeedbackState(state: State<ShowUpViewModel.State>): ShowUpViewModel.State {
            return state.value
        }

        /**
         * Called from ActiveRideProvider, so the read happens wherever that provider is invoked.
         */
        fun getActiveRideState(state: State<ActiveRideViewModel.State>): ActiveRideViewModel.State {
            return state.value
        }
    }
}
