/*
 * Supplies two ready-made Compose content lambdas, each drawing a RidePreview.Button with one
 * fixed string resource: no_need_to_code or code_applied. Each body is a stateless singleton
 * Function2 that composableLambdaInstance wraps once into a static field. The getters return those
 * same objects, so every caller shares one instance.
 */
package app.discount.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.holder.ButtonText;

import taxi.tap30.passenger.core.compose.R;

public final class DiscountConfigComposables {
	public static final DiscountConfigComposables INSTANCE = new DiscountConfigComposables();

	/**
	 * The key matches the one NoNeedToCodeComposable passes to traceEventStart. The false argument
	 * is the tracked flag, and the body captures no values that would need tracking.
	 */
	public static Function2<Composer, Integer, Unit> noNeedToCodeContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
			-256993700,
			false,
			DiscountConfigComposables.NoNeedToCodeComposable.INSTANCE
	);
	public static Function2<Composer, Integer, Unit> codeAppliedContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
			328642794,
			false,
			DiscountConfigComposables.CodeAppliedComposable.INSTANCE
	);

	/**
	 * Returns the same object as the public static field noNeedToCodeContent; getLambda_2 pairs
	 * with codeAppliedContent in the same way.
	 */
	public final Function2<Composer, Integer, Unit> getLambda_1$superapp_release() {
		return noNeedToCodeContent;
	}

	public final Function2<Composer, Integer, Unit> getLambda_2$superapp_release() {
		return codeAppliedContent;
	}

	public static final class NoNeedToCodeComposable implements Function2 {
		public static final DiscountConfigComposables.NoNeedToCodeComposable INSTANCE = new DiscountConfigComposables.NoNeedToCodeComposable();

		@Composable
		@ComposableTarget(
				applier = "androidx.compose.ui.UiComposable"
		)
		public final void invoke(Composer composer, int changed) {
			// The low two bits of changed equal 2 when no input changed. Only then, and only if
			// the composer is skipping, is the body skipped through skipToGroupEnd.
			if ((changed & 3) != 2 || !composer.getSkipping()) {
				// The same check guards both the start and the end of the trace, so they stay
				// paired while tracing is on.
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-256993700, changed, -1, "taxi.tap30.passenger.feature.superapp.ui.component.card.discount.ComposableSingletons$GalrotixDiscountConfigKt.lambda-1.<anonymous> (GalrotixDiscountConfig.kt:123)");
				}

				RidePreview.Button(new ButtonText.ResourceText(R.string.no_need_to_code, null, 2, null), composer, 0);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}

			} else {
				composer.skipToGroupEnd();
			}
		}

		@Override
		public Object invoke(Object composer, Object changed) {
			// Unboxes the Number to the int flags and returns Unit to fit the generic Function2
			// signature.
			this.invoke((Composer) composer, ((Number) changed).intValue());
			return Unit.INSTANCE;
		}
	}

	public static final class CodeAppliedComposable implements Function2 {
		public static final DiscountConfigComposables.CodeAppliedComposable INSTANCE = new DiscountConfigComposables.CodeAppliedComposable();

		@Composable
		@ComposableTarget(
				applier = "androidx.compose.ui.UiComposable"
		)
		public final void invoke(Composer composer, int changed) {
			if ((changed & 3) != 2 || !composer.getSkipping()) {
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(328642794, changed, -1, "taxi.tap30.passenger.feature.superapp.ui.component.card.discount.ComposableSingletons$GalrotixDiscountConfigKt.lambda-2.<anonymous> (GalrotixDiscountConfig.kt:142)");
				}

				// Differs from NoNeedToCodeComposable only in this string and its key.
				RidePreview.Button(new ButtonText.ResourceText(R.string.code_applied, null, 2, null), composer, 0);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}

			} else {
				composer.skipToGroupEnd();
			}
		}

		@Override
		public Object invoke(Object composer, Object changed) {
			this.invoke((Composer) composer, ((Number) changed).intValue());
			return Unit.INSTANCE;
		}
	}
}
