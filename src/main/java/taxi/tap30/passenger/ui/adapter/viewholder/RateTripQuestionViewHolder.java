/*
 * Shows one rating question. bind writes the question text into questionTextView as both its text
 * and its content description, then sends an accessibility event on that view. The view binding
 * sets the field, and each read first checks it for null through Intrinsics.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import base.BaseViewHolder;

import butterknife.BindView;

import model.Question;

import taxi.tap30.passenger.R;

public final class RateTripQuestionViewHolder extends BaseViewHolder {

  public final void bind(Question question) {
    TextView questionTextView = this.questionTextView;
    if (questionTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("questionTextView");
    }

    // A null question sets both the text and the content description to null, which leaves the
    // view empty.
    String text = question != null ? question.getText() : null;
    questionTextView.setText((CharSequence)text);
    questionTextView = this.questionTextView;
    if (questionTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("questionTextView");
    }

    text = question != null ? question.getText() : null;
    questionTextView.setContentDescription((CharSequence)text);
    questionTextView = this.questionTextView;
    if (questionTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("questionTextView");
    }

    // Sent after both values are set, so the event reflects the new question.
    questionTextView.sendAccessibilityEvent(8);
  }

  public final TextView getQuestionTextView() {
    TextView questionTextView = this.questionTextView;
    if (questionTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("questionTextView");
    }

    return questionTextView;
  }

    @BindView(R.id.textview_ratetripanswer_question)
    public TextView questionTextView;

    public final void setQuestionTextView(TextView questionTextView) {
    Intrinsics.checkParameterIsNotNull(questionTextView, "<set-?>");
    this.questionTextView = questionTextView;
  }

  public RateTripQuestionViewHolder(View view) {
    super(view);
    Intrinsics.checkParameterIsNotNull(view, "view");
  }
}
