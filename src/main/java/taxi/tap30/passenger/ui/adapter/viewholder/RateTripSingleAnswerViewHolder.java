/*
 * Shows one answer of a single-choice trip-rating question as a text label with a radio button. A
 * click anywhere on the row passes three things to the shared SingleChoicePresenter: a callback,
 * this row's radio button and its adapter position. The callback takes a previous button, which
 * may be null, and a new one. It flips the check state of both and then tells the listener that an
 * answer was chosen. The view fields are filled by the binding class, and the getters throw while
 * a field is still null.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import runtime.Unit;

import functions.Function2;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import model.AnswerItem;

import presenter.RateTripContract;
import presenter.SingleChoicePresenter;

import base.BaseViewHolder;

import util.ViewUtils;

import taxi.tap30.passenger.R;

public final class RateTripSingleAnswerViewHolder extends BaseViewHolder {

    @BindView(R.id.textview_ratetripanswer_single)
    public TextView answerTextView;
    @BindView(R.id.radiobutton_ratetripanswer_single)
    public RadioButton radioButton;

    public RateTripSingleAnswerViewHolder(View view,
            final SingleChoicePresenter<RadioButton> singleChoiceStatePresenter,
            final RateTripContract.Listener listener) {
        super(view);
        // These checks throw on a null argument before the click listener is attached.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(singleChoiceStatePresenter, "singleChoiceStatePresenter");
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Defined inside onClick, so each click builds a fresh callback that captures
                // listener; the 2 passed to super is the number of arguments it takes.
                final class OnAnswerSelectedAction extends Lambda implements Function2 {
                    // Untyped entry point of the function interface
                    @Override
                    public Object invoke(Object oldRadioButton, Object newRadioButton) {
                        // The untyped entry casts both arguments to RadioButton and returns Unit,
                        // so the presenter can call it through the generic Function2 interface.
                        invoke((RadioButton) oldRadioButton, (RadioButton) newRadioButton);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(RadioButton oldRadioButton, RadioButton newRadioButton) {
                        Intrinsics.checkParameterIsNotNull(newRadioButton, "new");
                        // A null old button is skipped, so in that case only the new button is
                        // toggled.
                        if (oldRadioButton != null) {
                            ViewUtils.toggleCheckState(oldRadioButton);
                        }
                        ViewUtils.toggleCheckState(newRadioButton);

                        // The listener is told only after both check states have been flipped.
                        listener.onAnswerSelected();
                    }

                    public OnAnswerSelectedAction() {
                        super(2);
                    }
                }

                // getAdapterPosition is read when the click happens, so the position stays right
                // after the row moves; getRadioButton throws if the binding has not run yet.
                singleChoiceStatePresenter.preserver(new OnAnswerSelectedAction(), getRadioButton(),
                        getAdapterPosition());
            }
        });
    }

    /**
     * A null answer changes nothing, so a reused holder keeps the text it showed before.
     */
    public final void bind(AnswerItem answer) {
        if (answer != null) {
            TextView textView = this.answerTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("answerTextView");
            }
            textView.setText(answer.getText());
            TextView textView2 = this.answerTextView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("answerTextView");
            }
            // The same text is set as the content description, so accessibility services read the
            // answer aloud.
            textView2.setContentDescription(answer.getText());
        }
    }

    public final TextView getAnswerTextView() {
        TextView textView = this.answerTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerTextView");
        }
        return textView;
    }

    /**
     * Throws instead of returning null while the binding has not yet filled the field.
     */
    public final RadioButton getRadioButton() {
        RadioButton radioButton = this.radioButton;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radioButton");
        }
        return radioButton;
    }

    public final void setAnswerTextView(TextView textView) {
        // Null is refused here; only the binding's unbind clears the field, by writing it
        // directly.
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.answerTextView = textView;
    }

    public final void setRadioButton(RadioButton radioButton) {
        Intrinsics.checkParameterIsNotNull(radioButton, "<set-?>");
        this.radioButton = radioButton;
    }
}
