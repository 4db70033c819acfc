/*
 * Composable that draws a low-priority info notice with the SMS warning title and message. It
 * compares the one optional modifier parameter to decide whether the call may be skipped. It then
 * either skips or draws, and registers a restart callback so Compose can rerun this function alone
 * with the same arguments.
 */
package app.rideshare;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.designsystem.extension.AnnotatedStringResource;
import app.architecture.StringResource;

import designsystem.components.ActionBarItem;
import designsystem.components.LeadingIcon;
import designsystem.components.NoticeKt;
import designsystem.components.NoticeState;
import designsystem.components.Priority;

import kotlin.Unit;

import taxi.tap30.passenger.ride.share.R;

/**
 * Info notice showing the SMS warning title and message.
 */
public final class SmsFailureInfoCardKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SmsFailureInfoCard(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1913652498);
        int defaultModifier = defaults & 1;
        Modifier modifier2;
        // Bit 0 of defaults means the caller omitted the modifier, so it is flagged as static (6)
        // and never compared.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // The call skips only when the low two bits equal 2 (modifier same, force bit clear) and
        // the composer allows skipping. For example, dirty 2 or 6 skips, while dirty 3 or 4 draws.
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The omitted modifier becomes the empty Modifier only on the drawing path.
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1913652498, dirty, -1, "taxi.tap30.passenger.ride.share.ui.components.SmsFailureInfoCard (SmsFailureInfoCard.kt:19)");
            }
            // Resolves the title now but passes the message as a resource reference. In the flags
            // word, 54 marks the first two constant arguments as static, and dirty << 9 & 7168
            // moves the modifier's bits into the fourth parameter's slot.
            NoticeKt.GalrotixNotice(NoticeState.Info, Priority.Low, new ActionBarItem.ExtendedActionBarItem(StringResources_androidKt.stringResource(R.string.sms_warning_title, restartComposer, 0), LeadingIcon.Default.INSTANCE, null, new AnnotatedStringResource.FromStringResource(new StringResource.ResStringResource(R.string.sms_warning_message, null, 2, null)), null, 16, null), modifier2, restartComposer, ActionBarItem.ExtendedActionBarItem.$stable << 6 | 54 | dirty << 9 & 7168, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing needs to be restarted later.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier scopeModifier = modifier2;
            // Captures the modifier and the caller's original flags so a recomposition can rerun
            // this call unchanged.
            scope.updateScope((nextComposer, force) -> SmsFailureInfoCard$lambda$0(scopeModifier, changed, defaults, nextComposer, (int) force));
        }
    }

    /**
     * Reruns the card with bit 0 set through updateChangedFlags, which forces drawing instead of
     * skipping.
     */
    public static final Unit SmsFailureInfoCard$lambda$0(Modifier modifier, int changed, int defaults, Composer composer, int force) {
        SmsFailureInfoCardKt.SmsFailureInfoCard(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
