package app.conversionoffer.ui;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import app.theme2.GalrotixTheme;

import taxi.tap30.passenger.feature.findingdriver.R;

public final class ConversionOfferComposables {

    /**
     * Built once at class initialization and shared, so every composition that uses the cross icon
     * gets the same lambda object. Its key 1814667433 must match the trace key in
     * CrossIconContent.
     */
    public static z30.n<Composer, Integer, Unit> crossIconLambda = (z30.n<Composer, Integer, Unit>) (z30.n) ComposableLambdaKt.composableLambdaInstance(1814667433, false, CrossIconContent.INSTANCE);

    public static final ConversionOfferComposables INSTANCE = new ConversionOfferComposables();

    public final z30.n<Composer, Integer, Unit> getCrossIconLambda() {
        return crossIconLambda;
    }

    public static final class CrossIconContent implements z30.n {

        public static final CrossIconContent INSTANCE = new CrossIconContent();

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
        public final void invoke(Composer composer, int changed) {
            // Drawing is skipped only when the low two bits equal 2, meaning no inputs changed,
            // and the composer allows skipping.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                // Uses the same key, 1814667433, as the lambda instance in crossIconLambda.
                ComposerKt.traceEventStart(1814667433, changed, -1, "taxi.tap30.passenger.feature.ui.redesign.garmelia.ComposableSingletons$GarmeLiaProposalContentKt.lambda-1.<anonymous> (GarmeLiaProposalContent.kt:161)");
            }
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_cross, composer, 0), "", Modifier.Companion_2, GalrotixTheme.INSTANCE.getColors(composer, GalrotixTheme.$stable).getContent().getPrimary_0d7_KjU(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
