package taxi.tap30.passenger.ui.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.model.CreditHistory;
import base.BaseViewHolder;

/**
 * View holder class for single credit history list item
 */
public final class CreditHistoryItemViewHolder extends BaseViewHolder {

    /**
     * Title text view
     */
    @BindView(R.id.creditHistoryTitle)
    public TextView titleTextView;

    /**
     * Amount text view
     */
    @BindView(R.id.credit_amount)
    public TextView amountTextView;

    /**
     * Date text view
     */
    @BindView(R.id.credit_date)
    public TextView dateTextView;

    /**
     * Creates view holder instance for credit history items
     *
     * @param itemView the list item to hold
     */
    public CreditHistoryItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds values of {@link CreditHistory} to this view holder
     */
    public final void bind(CreditHistory creditHistory) {
        titleTextView.setText(creditHistory.getTitle());
        amountTextView.setText(creditHistory.getAmount());
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" (for example "#FF0000"
        // gives red) and throws IllegalArgumentException for an unrecognized string, so a bad
        // color from the model breaks binding of this row.
        amountTextView.setTextColor(Color.parseColor(creditHistory.getAmountColor()));
        dateTextView.setText(creditHistory.getDate());
    }

    public final TextView getTitleTextView() {
        return this.titleTextView;
    }

    /**
     * Setters let the bound views be replaced after construction; bind always uses whatever views
     * are currently set.
     */
    public final void setTitleTextView(TextView textView) {
        this.titleTextView = textView;
    }

    public final TextView getAmountTextView() {
        return this.amountTextView;
    }

    public final void setAmountTextView(TextView textView) {
        this.amountTextView = textView;
    }

    public final TextView getDateTextView() {
        return this.dateTextView;
    }

    public final void setDateTextView(TextView textView) {
        this.dateTextView = textView;
    }
}
