/*
 * Connects a RateTripSingleAnswerViewHolder to its layout. The constructor finds the answer text
 * view and the radio button under the given root view and stores them in the holder's public
 * fields, and unbind nulls both fields and detaches the binding.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import binding.Utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class RateTripSingleAnswerViewHolder_ViewBinding implements Unbinder {
  public RateTripSingleAnswerViewHolder target;

  public RateTripSingleAnswerViewHolder_ViewBinding(RateTripSingleAnswerViewHolder target,
      View source) {
    this.target = target;

    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.textview_ratetripanswer_single, "field 'answerTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton_ratetripanswer_single, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RateTripSingleAnswerViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerTextView = null;
    target.radioButton = null;
  }
}
