/*
 * Composable body that renders SollafenMainNavGraph and serves as the block of the lambda held in
 * MainActivityComposables. The boxed Function2 invoke unwraps the Integer flags and hands them to
 * the int overload. That overload either skips the group or emits the graph, with optional trace
 * calls around it.
 */
package app.navigation.routes4;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.nav.composables.SollafenMainNavGraphKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainNavGraphContent implements Function2<Composer, Integer, Unit> {
    public static final MainNavGraphContent INSTANCE = new MainNavGraphContent();

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // Unboxing a null $changed here would throw a NullPointerException.
        invoke($composer, $changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits equal 2 and the composer allows skipping, the group is skipped and
        // SollafenMainNavGraph is not recomposed.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end sit behind the same check, so they stay paired whenever
        // tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(102336074, $changed, -1, "taxi.tap30.passenger.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:273)");
        }
        // Passes 0 as the changed flags.
        SollafenMainNavGraphKt.SollafenMainNavGraph($composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
