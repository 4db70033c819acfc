/*
 * Looks up the answer row's label and radio button by resource id and stores them in the view
 * holder's public fields on construction. unbind sets them back to null.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class CancelRideAnswerViewHolder_ViewBinding implements Unbinder {
    private CancelRideAnswerViewHolder target;

    public CancelRideAnswerViewHolder_ViewBinding(CancelRideAnswerViewHolder cancelRideAnswerViewHolder, View view) {
        this.target = cancelRideAnswerViewHolder;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a layout mismatch shows up as soon as binding runs.
        cancelRideAnswerViewHolder.answerTextView = (TextView) Utils.findRequiredViewAsType(view, R.id.textview_cancelride_answer, "field 'answerTextView'", TextView.class);
        cancelRideAnswerViewHolder.radioButton = (RadioButton) Utils.findRequiredViewAsType(view, R.id.radiobutton_cancelride_answer, "field 'radioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        CancelRideAnswerViewHolder cancelRideAnswerViewHolder = this.target;
        if (cancelRideAnswerViewHolder == null) {
            // unbind works only once. A second call finds target already null and throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cancelRideAnswerViewHolder.answerTextView = null;
        cancelRideAnswerViewHolder.radioButton = null;
    }
}
