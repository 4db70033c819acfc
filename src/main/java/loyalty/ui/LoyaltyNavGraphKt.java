/*
 * Draws the loyalty navigation graph inside a restartable group. It starts the group, then either
 * calls WithNavigation_zSi9XkE with a content lambda from ComposableSingletons or skips. It then
 * ends the group and, when given a scope, registers restartLoyaltyNavGraph so the composer can
 * call this function again with the original flags.
 */
package loyalty.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import navigation.NavigationKt;

public final class LoyaltyNavGraphKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void LoyaltyNavGraph(Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-1341251802);
        // Any nonzero $changed forces the body to run; with 0 it runs only when the composer is
        // not skipping.
        if (($changed != 0) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1341251802, $changed, -1,
                        "taxi.tap30.passenger.feature.loyalty.ui" +
                                ".LoyaltyNavGraph (LoyaltyNavGraph.kt:43)"
                );
            }
            NavigationKt.WithNavigation_zSi9XkE(
                    null, null, null, 0L,
                    0.0f, ComposableSingletons.INSTANCE.getLambda_11$loyalty_release(), $composer, 196608, 31
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup can return null, and in that case no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((composer2, i2) -> restartLoyaltyNavGraph($changed, composer2, (int) i2));
        }
    }

    public static final Unit restartLoyaltyNavGraph(int i, Composer composer, int i2) {
        // Sets bit 0 of the captured flags before updateChangedFlags, so 0 becomes 1 and 4 becomes
        // 5.
        LoyaltyNavGraph(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
