/*
 * Shows one cancellation reason as a row with a text label and a radio button, and reports taps on
 * that row. The constructor puts a click listener on the whole row view. It first tells the
 * CancelRideAdapter listener which reason was picked, then asks the shared
 * SingleChoiceStatePresenter to update the radio buttons through CheckStateToggle. Both views are
 * filled in by CancelRideAnswerViewHolder_ViewBinding, so bind and the getters only work between
 * that binding and unbind.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import extensions.ViewExtensions;

import taxi.tap30.passenger.domain.entity.CancellationReason;
import taxi.tap30.passenger.ui.adapter.CancelRideAdapter;
import taxi.tap30.passenger.ui.adapter.SingleChoiceStatePresenter;

public final class CancelRideAnswerViewHolder extends BaseViewHolder {
    @BindView(taxi.tap30.passenger.R.id.textview_cancelride_answer)
    public TextView answerTextView;
    @BindView(taxi.tap30.passenger.R.id.radiobutton_cancelride_answer)
    public RadioButton radioButton;

    public CancelRideAnswerViewHolder(final View view, final SingleChoiceStatePresenter<RadioButton> singleChoiceStatePresenter, final CancelRideAdapter.OnReasonSelectListener listener) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(singleChoiceStatePresenter, "singleChoiceStatePresenter");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        super(view);
        // The listener is on the row view itself, so a tap anywhere in the row, not just on the
        // radio button, counts as a choice.
        view.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The reported index is the adapter position minus one, so a tap on the row at
                // position 3 reports index 2. CancelRideController uses that index directly in its
                // reasons list.
                listener.onReasonSelect(CancelRideAnswerViewHolder.this.getAdapterPosition() - 1);
                // This runs after the listener call and passes this row's radio button and its
                // unshifted adapter position, together with the shared toggle function, to the
                // presenter.
                singleChoiceStatePresenter.preserver((Function2) CheckStateToggle.INSTANCE, CancelRideAnswerViewHolder.this.getRadioButton(), CancelRideAnswerViewHolder.this.getAdapterPosition());
            }
        });
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null, that is, before
     * view binding has run or after unbind has cleared it.
     */
    public final TextView getAnswerTextView() {
        TextView textView = this.answerTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerTextView");
        }
        return textView;
    }

    public final void setAnswerTextView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.answerTextView = textView;
    }

    public final RadioButton getRadioButton() {
        RadioButton radioButton = this.radioButton;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radioButton");
        }
        return radioButton;
    }

    public final void setRadioButton(RadioButton radioButton) {
        Intrinsics.checkParameterIsNotNull(radioButton, "<set-?>");
        this.radioButton = radioButton;
    }

    /**
     * A null reason leaves the label unchanged, so a reused row keeps whatever text it showed
     * before.
     */
    public final void bind(CancellationReason cancellationReason) {
        if (cancellationReason != null) {
            TextView textView = this.answerTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("answerTextView");
            }
            textView.setText(cancellationReason.getText());
        }
    }

    // Toggles the check state of the previously selected button, if any, and of the newly selected one.
    private static final class CheckStateToggle extends Lambda<Unit> implements Function2<RadioButton, RadioButton, Unit> {
        /**
         * One stateless instance is shared by every row, since the function keeps no data of its
         * own.
         */
        static final CheckStateToggle INSTANCE = new CheckStateToggle();

        CheckStateToggle() {
            super(2);
        }

        @Override
        public Unit invoke(RadioButton previous, RadioButton current) {
            // Only the newly selected button must be non-null. A null previous button is skipped,
            // and then only the new one is toggled.
            Intrinsics.checkParameterIsNotNull(current, "new");
            if (previous != null) {
                ViewExtensions.toggleCheckState(previous);
            }
            ViewExtensions.toggleCheckState(current);
            return Unit.INSTANCE;
        }
    }
}
