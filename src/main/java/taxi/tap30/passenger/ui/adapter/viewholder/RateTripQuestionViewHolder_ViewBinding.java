/*
 * Connects a RateTripQuestionViewHolder to its layout. The constructor finds the question text
 * view under the given root view and stores it in the holder, and unbind releases that reference
 * and detaches the binding.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class RateTripQuestionViewHolder_ViewBinding implements Unbinder {
  public RateTripQuestionViewHolder target;

  public RateTripQuestionViewHolder_ViewBinding(RateTripQuestionViewHolder target, View source) {
    this.target = target;

    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.textview_ratetripanswer_question, "field 'questionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RateTripQuestionViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTextView = null;
  }
}
