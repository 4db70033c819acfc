/*
 * Wraps the safety confirmation content in PassengerTheme inside a restart group. When the group
 * ends, it registers a lambda through which the composer can rerun it via invokeRestart with the
 * same $changed value. The theme's content is a shared lambda held by
 * SafetyConfirmationNavGraphSingletons.
 */
package safety.confirmation.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import app.theme2.PassengerThemeKt;

public final class SafetyConfirmationNavGraphKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SafetyConfirmationNavGraph(Composer composer2, final int $changed) {
        Composer $composer = composer2.startRestartGroup(-1807897321);
        // Skips only when $changed is exactly 0 and the composer allows skipping; any set bit
        // forces the body to run.
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1807897321, $changed, -1, "taxi.tap30.passenger.safety.ui.safetyconfirmation.SafetyConfirmationNavGraph (SafetyConfirmationNavGraph.kt:17)");
            }
            // false, 48 and 1 are passed to PassengerTheme as given.
            PassengerThemeKt.PassengerTheme(false, SafetyConfirmationNavGraphSingletons.INSTANCE.getLambda_1$safety_release(), $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures $changed so that a restart reuses the flags of this call.
            endRestartGroup.updateScope((restartComposer, force) -> invokeRestart($changed, restartComposer, force));
        }
    }

    // Re-runs the composable when its restart scope is recomposed.
    public static final Unit invokeRestart(int $changed, Composer composer, int force) {
        // ORs 1 into $changed before updateChangedFlags adjusts it, and ignores force.
        SafetyConfirmationNavGraph(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
