/*
 * Composable body of the auto origin detection dialog. It looks up MainNavigator from the root
 * Koin scope once and reuses it on later recompositions. It reads
 * autoOriginDetectionActivationData from the screen's ride-request view model state, then starts
 * an effect keyed on that data and draws the dialog content inside PassengerNewTheme.
 * RideRequestScreenAutoOriginEffect and RideRequestScreenThemeContent both receive the same
 * activation data, screen and host controller, so within one composition the effect and the UI
 * work from one value.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import compose.extension.state
import kotlin.jvm.internal.Lambda
import navigator.MainNavigator
import org.koin.core.context.GlobalContext
import theme.PassengerNewTheme
import app.errors2.RideRequestViewModel

class RideRequestScreenNavHostDialogContent(
    private val screen: RideRequestScreen,
    private val navHostController: NavHostController
) :
    Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1339964544,
                changed,
                -1,
                "taxi.tap30.passenger.feature.home.ride.request.RideRequestScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RideRequestScreen.kt:727)"
            )
        }

        // Remembers the MainNavigator resolved from the root Koin scope
        composer.startReplaceableGroup(-909571281)
        composer.startReplaceableGroup(-3686552)
        // Both keys are the constant null, so after the first composition this stays false and the
        // remembered navigator is reused instead of being looked up again.
        val invalid = composer.changed(null) or composer.changed(null)
        var rememberedNavigator = composer.rememberedValue()
        if (invalid || rememberedNavigator == Composer.Empty) {
            // Looked up in the root scope of the global Koin context, so MainNavigator must be
            // declared there before this dialog composes, or the lookup throws.
            rememberedNavigator = GlobalContext.get().scopeRegistry.rootScope
                .get<MainNavigator>(MainNavigator::class, null, null)
            composer.updateRememberedValue(rememberedNavigator)
        }
        // The two groups close in reverse order of the two starts above; an unmatched start or end
        // would misalign every slot read after it.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Safe to cast because the slot holds either the navigator just stored or one stored by an
        // earlier composition.
        val mainNavigator = rememberedNavigator as MainNavigator
        // Read again on every composition.
        val autoOriginDetectionState = screen.rideRequestViewModel.state(composer, 8).value
        // The cast assumes the view model's state is a RideRequestViewModel.State; any other type
        // throws ClassCastException here.
        val autoOriginDetectionActivationData =
            (autoOriginDetectionState as RideRequestViewModel.State).autoOriginDetectionActivationData

        // Keyed on the activation data, so the effect is cancelled and relaunched whenever that
        // value changes and keeps running across recompositions that leave it equal.
        LaunchedEffect(
            autoOriginDetectionActivationData,
            RideRequestScreenAutoOriginEffect(
                autoOriginDetectionActivationData = autoOriginDetectionActivationData,
                navHostController = navHostController,
                screen = screen
            ),
            composer,
            64
        )
        // The theme content receives the navigator remembered above instead of resolving its own,
        // and the same activation data the effect was keyed on.
        PassengerNewTheme(
            false,
            composableLambda(
                composer,
                -1757673737,
                true,
                RideRequestScreenThemeContent(
                    autoOriginDetectionActivationData = autoOriginDetectionActivationData,
                    screen = screen,
                    navHostController = navHostController,
                    mainNavigator = mainNavigator
                )
            ),
            composer,
            48,
            1
        )
        // Closes the trace section opened at the top of this body, under the same recording check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
