/*
 * Composable preview that wraps a navigation preview lambda in PassengerPreviewTheme. It opens a
 * restart group, skips the body when nothing changed, and when closing the group registers a
 * callback. That callback lets Compose re-run ComponentPreviewNavigation through
 * restartComponentPreviewNavigation with updated change flags.
 */
package navigation.preview;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import app.theme2.PassengerThemeKt;

public final class NavigationKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void ComponentPreviewNavigation(Composer composer, int i) {
        Composer $composer = composer.startRestartGroup(15667066);
        // The composable has no parameters, so i == 0 means the caller reported no change, and a
        // permitted skip reuses the last output.
        if (i == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(15667066, i, -1, "taxi.sollafen.passenger.preview.presentation.navigation.ComponentPreviewNavigation (Navigation.kt:14)");
            }
            // The default mask of 1 leaves the theme's first parameter at its default, so the null
            // passed there is ignored; 48 carries change flags for the content lambda argument.
            PassengerThemeKt.PassengerPreviewTheme(null, NavigationComposableSingletons.INSTANCE.getLambda_5$component_preview_release(), $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means this group has nothing to restart, so no callback is registered.
        ScopeUpdateScope scopeEndRestartGroup = $composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateScope((composer2, changed) -> restartComponentPreviewNavigation(i, composer2, (int) changed));
        }
    }

    // Re-runs the composable when its restart scope is recomposed.
    public static final Unit restartComponentPreviewNavigation(int i, Composer composer, int changed) {
        // i | 1 sets the force bit so the re-run composes instead of skipping; for i = 0 this
        // yields 1, which fails the i == 0 skip test.
        ComponentPreviewNavigation(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
