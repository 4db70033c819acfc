/*
 * Binds the question view holder's text view by id on construction and sets it back to null on
 * unbind. unbind can be called only once.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class CancelRideQuestionViewHolder_ViewBinding implements Unbinder {
    private CancelRideQuestionViewHolder target;

    public CancelRideQuestionViewHolder_ViewBinding(CancelRideQuestionViewHolder cancelRideQuestionViewHolder, View view) {
        this.target = cancelRideQuestionViewHolder;
        // Throws from findRequiredViewAsType if the layout has no view with this id or that view
        // is not a TextView.
        cancelRideQuestionViewHolder.questionTextView = (TextView) Utils.findRequiredViewAsType(view, R.id.textview_cancelride_question, "field 'questionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelRideQuestionViewHolder cancelRideQuestionViewHolder = this.target;
        if (cancelRideQuestionViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call hits the exception above.
        this.target = null;
        cancelRideQuestionViewHolder.questionTextView = null;
    }
}
