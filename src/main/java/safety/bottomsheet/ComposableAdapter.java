/*
 * Packs the arguments of one safety center bottom sheet call so that the call can be repeated
 * later as a Function2 taking a Composer and a changed value. The constructor sets every field
 * once, and invoke reads them all. It forwards them together with the Composer and the changed
 * value to delegateSafetyCenterBottomSheet and returns that call's result.
 */
package safety.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.guide.GuideTextState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import safety.SafetyButtonAction;

import kotlin.jvm.functions.Function2;

/**
 * [kt] class ComposableAdapter : Function2<Composer, Int, Unit>
 */
public final class ComposableAdapter implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Fields are passed in the order the constructor received them; the changed value is cast
        // to Integer rather than unpacked through Number.
        return SafetyCenterBottomSheetKt.delegateSafetyCenterBottomSheet(this.state, this.presenter, this.onBack, this.onSelect, this.onConfirm, this.onDismiss, this.onEdit, this.modifier, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
    }

    public final GuideTextState state;
    public final SafetyButtonAction presenter;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onEdit;
    public final Modifier modifier;
    /**
     * Flag words captured with the call and handed back unchanged on each invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * [kt] constructor (state, presenter, onBack, onSelect, onConfirm, onDismiss, onEdit, 
     * [kt] modifier, changedFlags, defaultFlags)
     */
    public ComposableAdapter(GuideTextState state, SafetyButtonAction presenter, Function0 onBack, Function1 onSelect, Function0 onConfirm, Function0 onDismiss, Function0 onEdit, Modifier modifier, int changedFlags, int defaultFlags) {
        this.state = state;
        this.presenter = presenter;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onEdit = onEdit;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
