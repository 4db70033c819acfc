/*
 * Renders a Compose row that pairs a localized expiration label with the given expiration time
 * formatted as a Jalali date, and hands layout to GalrotixInfoRow. The composable works out change
 * bits for its two parameters. If neither has changed and the composer allows skipping, it skips
 * its body. Otherwise it builds the label and trailing text and then calls the shared row. When
 * the group ends, it registers a lambda so the runtime can run the same function again with the
 * captured arguments.
 */
package app.directdebit.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.android.ext.JalaliDateFormatter;

import app.designsystem.row.GalrotixInfoRowKt;
import app.designsystem.row.InfoRowTrailingContent;

import designsystem.textframe.TextFrameContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import taxi.tap30.passenger.feature.directdebit.R;

public final class ExpirationInfoRowKt {
    /**
     * In defaults, bit value 1 marks expirationTime as defaulted and bit value 2 marks modifier.
     * When modifier is defaulted, it falls back to Modifier.Companion.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ExpirationInfoRow_D2szIpg(final long expirationTime, Modifier modifier, Composer composer, final int changed, final int defaults) {
        Modifier rowModifier;
        Composer restartComposer = composer.startRestartGroup(400767486);
        int dirty;
        // A defaulted expirationTime is marked static (6). Otherwise, when the caller gave no
        // stability info, the composer compares it with the last value, giving 4 if it changed and
        // 2 if it is the same.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(expirationTime) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Uses the same scheme for modifier, shifted into bits 4-5: 48 when defaulted, 32 when
        // changed, 16 when unchanged.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            rowModifier = modifier;
        } else if ((changed & 48) == 0) {
            rowModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            rowModifier = modifier;
        }
        // Mask 19 keeps the force bit 0 plus the low bit of each parameter's pair. Equality with
        // 18 means no forced run and both parameters unchanged or static. For example, dirty
        // 2|16=18 can skip, while 4|16=20 (time changed) runs the body.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The default modifier is swapped in only after the skip check, so a skipped call
            // leaves rowModifier as passed.
            if (modifierDefault != 0) {
                rowModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(400767486, dirty, -1, "taxi.sollafen.passenger.feature.ui.components.ExpirationInfoRow (ExpirationInfoRow.kt:13)");
            }
            TextFrameContent.JustDescription justDescription = new TextFrameContent.JustDescription(StringResources_androidKt.stringResource(R.string.direct_debit_expiration_label, restartComposer, 0), false, null, null, null, null, null, 126, null);
            InfoRowTrailingContent.JustDescription trailingDescription = new InfoRowTrailingContent.JustDescription(JalaliDateFormatter.toJalaliDateExpression_LqOKlZI(expirationTime), null, 2, null);
            // dirty & 112 forwards just the modifier's bits. modifier is GalrotixInfoRow's second
            // argument too, so the slot lines up.
            GalrotixInfoRowKt.GalrotixInfoRow(justDescription, rowModifier, null, trailingDescription, null, false, null, restartComposer, dirty & 112, 116);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing needs a restart. Otherwise the lambda replays this call with
        // the captured time, modifier and flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier scopeModifier = rowModifier;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ExpirationInfoRowKt.ExpirationInfoRow$lambda$1(expirationTime, scopeModifier, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * ORing 1 into changed sets the force bit, so the (dirty & 19) == 18 test fails and the body
     * runs again instead of skipping.
     */
    public static final Unit ExpirationInfoRow$lambda$1(long expirationTime, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        ExpirationInfoRow_D2szIpg(expirationTime, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
