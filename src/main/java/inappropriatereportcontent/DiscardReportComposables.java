/*
 * Holds two shared composable lambdas built once at class load, each through
 * composableLambdaInstance under its own fixed key that is also its trace id. The first emits
 * nothing. The second remembers a modal sheet state opened as Expanded, plus two do-nothing
 * callbacks kept in replace groups, and passes all three to DiscardInappropriateReportContent.
 * Getters return the same instances on every call.
 */
package inappropriatereportcontent;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DiscardReportComposables {
    public static final DiscardReportComposables INSTANCE = new DiscardReportComposables();

    /**
     * Content with no UI; its only work is the skip check and the optional trace calls.
     */
    public static z30.n<Composer, Integer, Unit> emptyContentLambda = (z30.n<Composer, Integer, Unit>) (z30.n) ComposableLambdaKt.composableLambdaInstance(855015916, false, new z30.n() {
        @Override
        public Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int i) {
            // Skips only when the low two bits of i equal 2 and the composer may skip. For
            // example, i = 2 while skipping goes to skipToGroupEnd, while i = 3 or i = 0 runs the
            // body.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Start and end tracing are each guarded separately and have nothing between them,
                // since this content emits no nodes.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(855015916, i, -1, "app.bellaza.newpreview.ui.lorbetro.component.ComposableSingletons$DiscardLorbeTroContentKt.lambda-1.<anonymous> (DiscardLorbeTroContent.kt:45)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    });

    /**
     * Preview-style content that shows the discard sheet with inert callbacks.
     */
    public static z30.n<Composer, Integer, Unit> modalSheetLambda = (z30.n<Composer, Integer, Unit>) (z30.n) ComposableLambdaKt.composableLambdaInstance(1996744071, false, new z30.n() {
        @Override
        public Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int i) {
            // Same skip rule as the first lambda, but it returns early so the trace and sheet code
            // below never run on skip.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1996744071, i, -1, "app.bellaza.newpreview.ui.lorbetro.component.ComposableSingletons$DiscardLorbeTroContentKt.lambda-2.<anonymous> (DiscardLorbeTroContent.kt:85)");
            }
            // The sheet state is remembered, so it starts Expanded once and then keeps whatever
            // value the sheet reaches across recompositions.
            ModalBottomSheetState modalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, null, null, true, composer, 3078, 6);
            // Each callback lives in its own replace group with a fixed key. It is created only
            // when rememberedValue returns the Empty sentinel, so later passes reuse the same
            // Function0 and the child receives a stable argument.
            composer.startReplaceGroup(-961069350);
            Object obj = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion_2;
            if (obj == companion.getEmpty()) {
                obj = (Function0<Unit>) () -> firstNoOpAction();
                composer.updateRememberedValue(obj);
            }
            Function0 function0 = (Function0) obj;
            composer.endReplaceGroup();
            // Mirrors the first group under a different key, so the two remembered slots stay
            // distinct and are not mixed up.
            composer.startReplaceGroup(-961068230);
            Object obj2 = composer.rememberedValue();
            if (obj2 == companion.getEmpty()) {
                obj2 = (Function0<Unit>) () -> secondNoOpAction();
                composer.updateRememberedValue(obj2);
            }
            Function0 function02 = (Function0) obj2;
            composer.endReplaceGroup();
            // Passes the remembered state and both callbacks, with null for the fourth argument.
            DiscardInappropriateReportContentKt.DiscardInappropriateReportContent(modalBottomSheetState, function0, function02, null, composer, ModalBottomSheetState.$stable | 0x1b0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Both callbacks only return Unit, so the sheet's actions have no effect here.
        private static final Unit firstNoOpAction() {
            return Unit.INSTANCE;
        }

        public static final Unit secondNoOpAction() {
            return Unit.INSTANCE;
        }
    });

    /**
     * Return the shared static instances created at class load, never new ones.
     */
    public final z30.n<Composer, Integer, Unit> getLambda_1$presentation_release() {
        return emptyContentLambda;
    }

    public final z30.n<Composer, Integer, Unit> getLambda_2$presentation_release() {
        return modalSheetLambda;
    }
}
