/*
 * Models the two actions a safety button can offer, each as a stateless singleton that supplies
 * its label, icon and icon color from inside a composition. Callers hold a SafetyButtonAction and
 * call title, icon and iconTint_WaAFU9c with the current Composer. Every implementation opens its
 * own replace group and closes it before returning, so these calls can sit anywhere in a
 * composable without disturbing the group structure. Labels are resolved through stringResource,
 * while icons and colors are read from AppTheme each time they are requested.
 */
package action;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import designsystem.AppTheme;

import taxi.tap30.passenger.safety.R;

/**
 * Marked immutable so Compose may skip recomposition when the same action is passed again; neither
 * implementation holds any fields, which keeps that promise.
 */
@Immutable
public interface SafetyButtonAction {

    /**
     * Pairs the safety button title with the filled siren icon and the negative content color.
     */
    @StabilityInferred(parameters = 1)
    final class SafetyConfirmation implements SafetyButtonAction {
        public static final int $stable = 0;
        /**
         * Equality is by type alone, so any SafetyConfirmation compares equal to this instance.
         */
        public static final SafetyConfirmation INSTANCE = new SafetyConfirmation();

        @Override
        public String toString() {
            return "SafetyConfirmation";
        }

        @Override
        public int hashCode() {
            // A fixed constant, consistent with equals because all instances are equal; it differs
            // from SafetyChat's constant.
            return -1535898929;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SafetyConfirmation)) return false;
            return true;
        }

        @Composable
        @Override
        public String title(Composer composer, int $changed) {
            // The key must stay unique to this call site, and the start must be matched by
            // endReplaceGroup before returning. An early return between the two would leave the
            // composer's group stack unbalanced.
            composer.startReplaceGroup(1340630657);
            boolean rebuild = ComposerKt.isTraceInProgress();
            // Trace events are recorded only while a trace is in progress; $changed is used only
            // to label the trace.
            if (rebuild) {
                ComposerKt.traceEventStart(1340630657, $changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.SafetyConfirmation.title (SafetyButtonActionUiModel.kt:27)");
            }
            // Resolved on every composition rather than stored, so the label follows the current
            // configuration.
            String string_title = StringResources_androidKt.stringResource(R.string.safety_center_safety_button_title, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return string_title;
        }

        @Composable
        @Override
        public ImageVector icon(Composer composer, int $changed) {
            composer.startReplaceGroup(-1789810533);
            boolean rebuild = ComposerKt.isTraceInProgress();
            if (rebuild) {
                ComposerKt.traceEventStart(-1789810533, $changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.SafetyConfirmation.icon (SafetyButtonActionUiModel.kt:24)");
            }
            final int stableShifted = AppTheme.$stable;
            // The icon is looked up from the theme at call time rather than cached in the
            // singleton, so a theme change shows on the next composition.
            ImageVector res = AppTheme.INSTANCE.getIcons(composer, stableShifted).getFilled().getSiren();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return res;
        }

        @Composable
        @Override
        public long iconTint_WaAFU9c(Composer composer, int $changed) {
            composer.startReplaceGroup(-1775706491);
            boolean rebuild = ComposerKt.isTraceInProgress();
            if (rebuild) {
                ComposerKt.traceEventStart(-1775706491, $changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.SafetyConfirmation.iconTint (SafetyButtonActionUiModel.kt:30)");
            }
            final int stableShifted = AppTheme.$stable;
            // The long holds a packed Compose Color; the negative content color sets this action
            // apart from SafetyChat's accent color.
            long res = AppTheme.INSTANCE.getColors(composer, stableShifted).getContent().getNegative_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return res;
        }
    }

    /**
     * Pairs the continue-chat title with the filled message icon and the accent content color,
     * following the same group and trace pattern as SafetyConfirmation.
     */
    @StabilityInferred(parameters = 1)
    final class SafetyChat implements SafetyButtonAction {
        public static final int $stable = 0;
        public static final SafetyChat INSTANCE = new SafetyChat();

        @Override
        public String toString() {
            return "GartaTec";
        }

        @Override
        public int hashCode() {
            return 1217481714;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SafetyChat)) return false;
            return true;
        }

        @Composable
        @Override
        public String title(Composer composer, int $changed) {
            // The group keys here differ from SafetyConfirmation's, so the two implementations
            // never share a group identity in the composition.
            composer.startReplaceGroup(224847230);
            boolean rebuild = ComposerKt.isTraceInProgress();
            if (rebuild) {
                ComposerKt.traceEventStart(224847230, $changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.GartaTec.title (SafetyButtonActionUiModel.kt:38)");
            }
            String string_title = StringResources_androidKt.stringResource(R.string.safety_center_continute_chat_title, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return string_title;
        }

        @Composable
        @Override
        public ImageVector icon(Composer composer, int $changed) {
            composer.startReplaceGroup(-1483153000);
            boolean rebuild = ComposerKt.isTraceInProgress();
            if (rebuild) {
                ComposerKt.traceEventStart(-1483153000, $changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.GartaTec.icon (SafetyButtonActionUiModel.kt:35)");
            }
            final int stableShifted = AppTheme.$stable;
            ImageVector res = AppTheme.INSTANCE.getIcons(composer, stableShifted).getFilled().getMessage();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return res;
        }

        @Composable
        @Override
        public long iconTint_WaAFU9c(Composer composer, int $changed) {
            composer.startReplaceGroup(185704834);
            boolean rebuild = ComposerKt.isTraceInProgress();
            if (rebuild) {
                ComposerKt.traceEventStart(185704834, $changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.GartaTec.iconTint (SafetyButtonActionUiModel.kt:41)");
            }
            final int stableShifted = AppTheme.$stable;
            // The accent content color, returned as a packed Color long just like
            // SafetyConfirmation's tint.
            long res = AppTheme.INSTANCE.getColors(composer, stableShifted).getContent().getAccent_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return res;
        }
    }

    /**
     * Implementations must balance their own composer groups so they can be called from any
     * composable.
     */
    @Composable
    String title(Composer composer, int $changed);

    @Composable
    ImageVector icon(Composer composer, int $changed);

    /**
     * Returns a packed Compose color as a long rather than a Color object.
     */
    @Composable
    long iconTint_WaAFU9c(Composer composer, int $changed);
}
