/*
 * Holds the text view that shows a cancellation question string and sets its text in bind. The
 * view is filled in by CancelRideQuestionViewHolder_ViewBinding before use.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import base.BaseViewHolder;

import butterknife.BindView;

import kotlin.jvm.internal.Intrinsics;

public final class CancelRideQuestionViewHolder extends BaseViewHolder {
    @BindView(taxi.tap30.passenger.R.id.textview_cancelride_question)
    public TextView questionTextView;

    public CancelRideQuestionViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Throws UninitializedPropertyAccessException until binding has set the field, and again after
     * unbind has cleared it.
     */
    public final TextView getQuestionTextView() {
        TextView textView = this.questionTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionTextView");
        }
        return textView;
    }

    public final void setQuestionTextView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.questionTextView = textView;
    }

    /**
     * A null string leaves the current text in place rather than clearing it, so a reused holder
     * keeps its old question.
     */
    public final void bind(String str) {
        if (str != null) {
            TextView textView = this.questionTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionTextView");
            }
            textView.setText(str);
        }
    }
}
