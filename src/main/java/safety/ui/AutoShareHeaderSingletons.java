/*
 * Prebuilds one Compose lambda that draws a round-capped circular progress indicator in the
 * theme's accent content color, 32 dp square inside uneven theme padding. The stateless
 * ProgressIndicatorLambda singleton is wrapped once by composableLambdaInstance into the static
 * lambda1, and the getter returns that shared instance so every caller gets the same object.
 */
package safety.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import app.theme2.GalrotixTheme;

import kotlin.jvm.functions.Function2;

public final class AutoShareHeaderSingletons {
    public static final AutoShareHeaderSingletons INSTANCE = new AutoShareHeaderSingletons();

    /**
     * The key passed here matches the one given to traceEventStart inside the lambda, and false
     * marks the lambda as not tracked.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(828653936, false, ProgressIndicatorLambda.INSTANCE);

    /**
     * Returns whatever lambda1 currently holds, the same instance on each call unless the field is
     * reassigned.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$safety_release() {
        return lambda1;
    }

    // Small circular progress indicator shown in the auto-share header
    public static final class ProgressIndicatorLambda implements Function2 {
        public static final ProgressIndicatorLambda INSTANCE = new ProgressIndicatorLambda();

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int i) {
            // When the low two bits of the change mask equal 2 and the composer is skipping, the
            // body is skipped and the previous output is kept.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // Start and end of the trace share the same guard, so they are emitted only as a pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(828653936, i, -1, "taxi.tap30.passenger.safety.ui.components.ComposableSingletons$AutoShareHeaderKt.lambda-1.<anonymous> (AutoShareHeader.kt:74)");
            }
            // The modifier chain starts empty from the companion, then gets padding and then size.
            Modifier.Companion companion = Modifier.Companion_2;
            GalrotixTheme galrotixTheme = GalrotixTheme.INSTANCE;
            int stable = GalrotixTheme.$stable;
            // Start, top and bottom paddings are read into locals and the end padding is read
            // inline in the call; all come from the current theme through the composer.
            float paddingStart = galrotixTheme.getPaddings(composer, stable).getPadding16_D9Ej5fM();
            float paddingTop = galrotixTheme.getPaddings(composer, stable).getPadding12_D9Ej5fM();
            float paddingBottom = galrotixTheme.getPaddings(composer, stable).getPadding12_D9Ej5fM();
            // Because padding is applied before size, the indicator itself is 32 dp and the
            // paddings sit around it, so the outer box is start + 32 dp + end wide and top + 32 dp
            // + bottom tall.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(PaddingKt.padding_qDBjuR0(companion, paddingStart, paddingTop, galrotixTheme.getPaddings(composer, stable).getPadding8_D9Ej5fM(), paddingBottom), Dp.constructor_impl(32)), galrotixTheme.getColors(composer, stable).getContent().getAccent_0d7_KjU(), 0.0f, 0L, StrokeCap.Companion.getRound_KaPHkGw(), composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
