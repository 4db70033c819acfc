/*
 * Supplies Compose preview parameters: three fixed PreviewParams, each with two TextInputState
 * fields and the same Location2 instance, exposed through getValues as one sequence.
 */
package app.preview;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import p.a_2;

import webview.WebViewModel;

@StabilityInferred(parameters = 0)
public final class PreviewStateProvider implements PreviewParameterProvider<PreviewParams> {
    public static final int $stable = 8;
    /**
     * The field initializer calls the three factories once per provider instance, so each instance
     * holds new PreviewParams objects; getValues yields them in the order empty, filled,
     * second-field-only.
     */
    public final Sequence<PreviewParams> values = SequencesKt.sequenceOf(new PreviewParams[]{emptyTextFields(), filledTextFields(), phoneOnlyTextFields()});

    public final PreviewParams phoneOnlyTextFields() {
        // Uses the same second-field text as filledTextFields but an empty first field, and both
        // states pass true as the second argument, where the filled case passes false.
        return new PreviewParams(new TextInputState("", true), new TextInputState("09120000000", true), WebViewModel.Location2.INSTANCE);
    }

    public final PreviewParams filledTextFields() {
        return new PreviewParams(new TextInputState("نام نمونه", false), new TextInputState("09120000000", false), WebViewModel.Location2.INSTANCE);
    }

    public final PreviewParams emptyTextFields() {
        return new PreviewParams(new TextInputState("", false), new TextInputState("", false), WebViewModel.Location2.INSTANCE);
    }

    @Override // androidx.compose.ui.tooling.preview.PreviewParameterProvider
    public int getCount() {
        return a_2.a(this);
    }

    @Override // androidx.compose.ui.tooling.preview.PreviewParameterProvider
    public Sequence<PreviewParams> getValues() {
        return this.values;
    }
}
