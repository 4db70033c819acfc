/*
 * Supplies Compose preview parameters for an add-rider form as three preset states, each with the
 * button disabled: both text fields empty, both filled with flag false, and an empty name with a
 * phone number, both flagged true. getValues returns the sequence built once at construction, and
 * getCount delegates to PreviewValueCounter.
 */
package addrider;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.preview4.PreviewValueCounter;

import designsystem.button.ButtonState;

@StabilityInferred(parameters = 0)
public final class TextFieldPreviewProvider implements PreviewParameterProvider<AddRiderPreviewParameter> {
    public static final int $stable = 8;
    /**
     * Built in the order empty, filled, flagged; the factory methods read no instance state, so
     * calling them during field initialization works.
     */
    public final Sequence<AddRiderPreviewParameter> presetValues = SequencesKt.sequenceOf(emptyTextFields(), filledTextFields(), validTextFields());

    public final AddRiderPreviewParameter validTextFields() {
        return new AddRiderPreviewParameter(new RiderTextFieldData("", true), new RiderTextFieldData("09121234567", true), ButtonState.Disabled.INSTANCE);
    }

    public final AddRiderPreviewParameter filledTextFields() {
        return new AddRiderPreviewParameter(new RiderTextFieldData("کاربر نمونه", false), new RiderTextFieldData("09121234567", false), ButtonState.Disabled.INSTANCE);
    }

    public final AddRiderPreviewParameter emptyTextFields() {
        return new AddRiderPreviewParameter(new RiderTextFieldData("", false), new RiderTextFieldData("", false), ButtonState.Disabled.INSTANCE);
    }

    @Override
    public Sequence<AddRiderPreviewParameter> getValues() {
        return this.presetValues;
    }

    @Override
    public int getCount() {
        return PreviewValueCounter.countPreviewValues(this);
    }
}
