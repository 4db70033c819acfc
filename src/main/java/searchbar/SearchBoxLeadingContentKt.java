/*
 * Draws a 24 dp search icon tinted with the theme's secondary content colour, as a restartable
 * composable. It opens a restart group and works out from i and i2 whether it can skip. On exit it
 * registers a callback that calls restartSearchBoxLeadingContent, which calls this function again
 * with the same modifier.
 */
package searchbar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import app.bellaza.icons.BellazaIcons;

import app.resources.compose.ImageResourceKt;

import app.theme.AppTheme;

public final class SearchBoxLeadingContentKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SearchBoxLeadingContent(Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Modifier modifier2;
        Composer composer2;
        Modifier modifier3;
        Composer startRestartGroup = composer.startRestartGroup(-1968633196);
        // If bit 0 of i2 is set, the modifier was omitted and its slot bits are set to 6 without
        // comparing. Otherwise, when the caller left those bits at 0, changed(modifier) adds 4 if
        // it differs or 2 if equal. For example, i = 0 and i2 = 0 with an unchanged modifier give
        // i3 = 2.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (startRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // The body runs unless (i3 & 3) == 2 and the composer may skip. An unchanged modifier (i3
        // = 2) and an omitted one (i3 = 6) both give 2 and can skip.
        if ((i3 & 3) != 2 || !startRestartGroup.getSkipping()) {
            if ((i2 & 1) != 0) {
                // An omitted modifier falls back to the Modifier companion, so a null argument is
                // never used.
                modifier2 = Modifier.Companion_2;
            } else {
                modifier2 = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1968633196, i3, -1, "app.bellaza.search.ui.components.SearchBoxLeadingContent (SearchBoxLeadingContent.kt:12)");
            }
            // The size goes after the caller's chain, so the icon is fixed at 24 dp whatever the
            // caller's modifier sets.
            Modifier sizedModifier = SizeKt.size_3ABfNKs(modifier2, Dp.constructor_impl(24));
            composer2 = startRestartGroup;
            // With a null content description, accessibility services get no label for the icon.
            IconKt.Icon_ww6aTOc_3(ImageResourceKt.painterResource(BellazaIcons.INSTANCE.getIc_bellaza_search(), startRestartGroup, 0), null, sizedModifier, AppTheme.INSTANCE.getColors(startRestartGroup, AppTheme.$stable).getContent().getSecondary_0d7_KjU(), composer2, 48, 0);
            modifier3 = modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On skip, the incoming modifier is kept so the restart callback replays what the
            // caller passed.
            startRestartGroup.skipToGroupEnd();
            modifier3 = modifier;
            composer2 = startRestartGroup;
        }
        // A callback is registered only when endRestartGroup returns a scope; on null nothing is
        // registered.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved modifier along with the original i and i2, not the computed
            // i3.
            final Modifier modifier5 = modifier3;
            endRestartGroup.updateScope((restartComposer, changed) -> restartSearchBoxLeadingContent(modifier5, i, i2, restartComposer, (int) changed));
        }
    }

    /**
     * Restart target: it ignores i3 and sets the low bit of the captured flags with i | 1 before
     * updateChangedFlags, for example turning 2 into 3.
     */
    public static final Unit restartSearchBoxLeadingContent(Modifier modifier, int i, int i2, Composer composer, int i3) {
        SearchBoxLeadingContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
