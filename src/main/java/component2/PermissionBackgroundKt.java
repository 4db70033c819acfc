/*
 * Draws a BoxWithConstraints whose content is a shared lambda from ComposableSingletons, using
 * Modifier.Companion when the caller marks modifier as defaulted. Each call runs inside a restart
 * group. When the group ends, a lambda is registered that reruns the function through
 * invokeRestart with the resolved modifier and the original flags.
 */
package component2;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class PermissionBackgroundKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void PermissionBackgroundContent(Modifier modifier, Composer composer, final int changed, final int changed2) {
        int i;
        Composer $composer;
        Composer $composer2 = composer.startRestartGroup(575277918);
        // Bit 0 of changed2 marks modifier as defaulted, so its state bits are forced to 6 and
        // composer.changed is not consulted.
        if ((changed2 & 1) != 0) {
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i = changed;
        }
        // Skips only when the low two bits equal 2 and the composer allows it. For example,
        // changed 0 with an unchanged modifier gives i = 2, and 2 & 3 = 2, so it skips.
        if ((i & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            $composer = $composer2;
        } else {
            Modifier modifier2 = (changed2 & 1) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(575277918, i, -1, "app.bellaza.permission.ui.component.PermissionBackgroundContent (PermissionBackgroundContent.kt:14)");
            }
            // (i & 14) passes modifier's change bits on. 3072 and the trailing 6 are passed to
            // BoxWithConstraints unchanged.
            BoxWithConstraintsKt.BoxWithConstraints(modifier2, null, false, ComposableSingletons.INSTANCE.getLambda_1$presentation_release(), $composer2, (i & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer = $composer2;
            // Keeps the resolved modifier so the restart lambda reruns with Modifier.Companion
            // when the caller's value was defaulted.
            modifier = modifier2;
        }
        final ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restartModifier = modifier;
            endRestartGroup.updateScope((restartComposer, force) -> invokeRestart(restartModifier, changed, changed2, restartComposer, force));
        }
    }

    // Re-runs the composable when its restart scope is recomposed.
    public static final Unit invokeRestart(Modifier modifier, int changed, int changed2, Composer composer, int force) {
        // ORs 1 into changed before updateChangedFlags adjusts it, keeps changed2 as is, and
        // ignores force.
        PermissionBackgroundContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed2);
        return Unit.INSTANCE;
    }
}
