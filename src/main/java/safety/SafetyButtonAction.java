/*
 * The actions a safety button can offer. Each one supplies a title, an icon and an icon tint,
 * looked up from string resources and the app theme during composition. SafetyChat uses the
 * message icon and the accent colour, and SafetyConfirmation uses the siren icon and the negative
 * colour. Every method opens a replace group, opens a trace section only while tracing is on, and
 * closes both in reverse order before it returns. Callers should use each class's INSTANCE,
 * although equals treats any two objects of the same class as equal.
 */
package safety;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme2.AppTheme2;

import taxi.tap30.passenger.safety.R;

@Immutable
public interface SafetyButtonAction {

    /**
     * Must be called during composition. The changed mask is passed only to tracing.
     */
    @Composable
    String title(Composer composer, int changed);

    @Composable
    ImageVector icon(Composer composer, int changed);

    /**
     * Returns the colour packed into a long, the way Compose stores Color values.
     */
    @Composable
    long iconTint_WaAFU9c(Composer composer, int changed);

    @StabilityInferred(parameters = 1)
    public static final class SafetyChat implements SafetyButtonAction {
        public static final int $stable = 0;
        /**
         * The class holds no state, so this one shared object serves every caller.
         */
        public static final SafetyButtonAction.SafetyChat INSTANCE = new SafetyButtonAction.SafetyChat();

        @Override
        public boolean equals(Object obj) {
            // Equality goes by class rather than by identity, so a stray second instance still
            // equals INSTANCE; hashCode is a constant to match.
            return this == obj || (obj instanceof SafetyButtonAction.SafetyChat);
        }

        @Override
        public int hashCode() {
            return 1217481714;
        }

        @Override
        public String toString() {
            // Returns a fixed label that is not the class name, so this text is what logs show.
            return "GartaTec";
        }

        @Override
        @Composable
        public String title(Composer composer, int changed) {
            // The group key here is the same one passed to traceEventStart below.
            composer.startReplaceGroup(224847230);
            // traceEventEnd runs under the same check further down, so start and end stay balanced
            // whether or not tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(224847230, changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.GartaTec.title (SafetyButtonActionUiModel.kt:38)");
            }
            // Resolved through stringResource inside composition, with 0 as the changed mask.
            String stringResource = StringResources_androidKt.stringResource(R.string.safety_center_continute_chat_title, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Closes the group opened at the top; returning without this would leave the
            // composer's group stack unbalanced.
            composer.endReplaceGroup();
            return stringResource;
        }


        @Override
        @Composable
        public ImageVector icon(Composer composer, int changed) {
            composer.startReplaceGroup(-1483153000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1483153000, changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.GartaTec.icon (SafetyButtonActionUiModel.kt:35)");
            }
            // Reads the filled message icon from the theme in the current composition, so a
            // different theme gives a different icon.
            ImageVector message = AppTheme2.INSTANCE.getIcons(composer, AppTheme2.$stable).getFilled().getMessage();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return message;
        }


        @Override
        @Composable
        public long iconTint_WaAFU9c(Composer composer, int changed) {
            composer.startReplaceGroup(185704834);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(185704834, changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.GartaTec.iconTint (SafetyButtonActionUiModel.kt:41)");
            }
            // Reads the accent content colour from the theme as a packed long.
            long accent_0d7_KjU = AppTheme2.INSTANCE.getColors(composer, AppTheme2.$stable).getContent().getAccent_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Must come after the trace end so that groups and trace sections unwind in reverse
            // order.
            composer.endReplaceGroup();
            return accent_0d7_KjU;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class SafetyConfirmation implements SafetyButtonAction {
        public static final int $stable = 0;
        public static final SafetyButtonAction.SafetyConfirmation INSTANCE = new SafetyButtonAction.SafetyConfirmation();

        @Override
        public boolean equals(Object obj) {
            // Matches any SafetyConfirmation object, the same way SafetyChat does for its own
            // class.
            return this == obj || (obj instanceof SafetyButtonAction.SafetyConfirmation);
        }

        @Override
        public int hashCode() {
            return -1535898929;
        }

        @Override
        public String toString() {
            // Unlike SafetyChat, this label matches the class name.
            return "SafetyConfirmation";
        }

        @Override
        @Composable
        public String title(Composer composer, int changed) {
            composer.startReplaceGroup(1340630657);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1340630657, changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.SafetyConfirmation.title (SafetyButtonActionUiModel.kt:27)");
            }
            // Uses the safety button title resource, where SafetyChat uses the continue-chat
            // title.
            String stringResource = StringResources_androidKt.stringResource(R.string.safety_center_safety_button_title, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return stringResource;
        }


        @Override
        @Composable
        public ImageVector icon(Composer composer, int changed) {
            composer.startReplaceGroup(-1789810533);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1789810533, changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.SafetyConfirmation.icon (SafetyButtonActionUiModel.kt:24)");
            }
            // The filled siren icon from the theme sets this action apart from the chat action's
            // message icon.
            ImageVector siren = AppTheme2.INSTANCE.getIcons(composer, AppTheme2.$stable).getFilled().getSiren();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return siren;
        }

        @Override
        @Composable
        public long iconTint_WaAFU9c(Composer composer, int changed) {
            composer.startReplaceGroup(-1775706491);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1775706491, changed, -1, "taxi.tap30.passenger.safety.ui.model.SafetyButtonActionUiModel.SafetyConfirmation.iconTint (SafetyButtonActionUiModel.kt:30)");
            }
            // The negative content colour from the theme, where SafetyChat takes the accent
            // colour.
            long negative_0d7_KjU = AppTheme2.INSTANCE.getColors(composer, AppTheme2.$stable).getContent().getNegative_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Ends the replace group before returning, keeping the group stack balanced.
            composer.endReplaceGroup();
            return negative_0d7_KjU;
        }
    }
}
