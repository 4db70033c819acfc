package ir.miriza.android.maptest.ui.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.miriza.android.maptest.models.entities.TapTransaction;
import ir.miriza.android.maptest.util.AppInitializer;
import ir.miriza.android.maptest.util.PriceFormatter;

import java.util.ArrayList;

import taxi.tap30.passenger.R;

/**
 * This class is adapter for the payment history list.
 * this class extends {@link RecyclerView.Adapter} and items holds {@link TapTransaction}
 * items.
 *
 * @see TapTransaction
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder> {


    /**
     * Backing list in adapter position order. It is private and changed only by addTransactions
     * and clearTransactions, so every change is followed by a notify call.
     */
    private final ArrayList<TapTransaction> transactions;

    /**
     * This constructor initialize transactions list.
     *
     * @see TapTransaction
     */
    public PaymentHistoryAdapter() {
        transactions = new ArrayList<>();

    }

    /**
     * This method adds {@link TapTransaction} list to transaction arrayList adapter and notify
     * ui thread to create this items in {@link RecyclerView}.
     *
     * @param items      items that must be add to transactions arrayList.
     * @param appendMode this a flag for add new items. if it is true the new items are notified as
     *                   inserted at the end of the list, otherwise at its start.
     */
    public void addTransactions(ArrayList<TapTransaction> items, boolean appendMode) {
        // appendMode picks whether items go to the end or the start of the backing list, and the
        // reported range matches. Example: with 10 rows and 5 new items, appendMode true reports
        // positions 10 to 14.
        if (!appendMode)
            transactions.addAll(0, items);
        else
            transactions.addAll(items);

        if (!appendMode)
            notifyItemRangeInserted(0, items.size());
        else
            notifyItemRangeInserted(transactions.size() - items.size(), items.size());
    }

    /**
     * remove all items from transacitons list adapter.
     */
    public void clearTransactions() {
        // The count is read before clearing, because afterwards getItemCount() is 0 and the
        // removed range would be empty.
        int count = getItemCount();
        transactions.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public PaymentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_history, parent, false);
        PaymentHistoryViewHolder holder = new PaymentHistoryViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(PaymentHistoryViewHolder holder, int position) {
        TapTransaction item = transactions.get(position);

        // The sign is dropped before formatting and added back as text after the number. Example:
        // -5000 shows the formatted 5000, then "- ", then the toman string; 5000 shows it with a
        // plain space.
        String amount = PriceFormatter.format(Math.abs(item.amount) + "");

        holder.mAmountTV.setText(amount + (item.amount < 0 ? "- " : " ")
                + holder.mAmountTV.getResources().getString(R.string.toman));

        holder.mDateTV.setText(AppInitializer.formatDate(item.createdAt));

        // item.type must not be null, since a switch on a null String throws NullPointerException.
        // A type not listed clears the text, so a reused holder does not keep its previous type label.
        switch (item.type) {
            case "ONLINE_CHARGE":
                holder.mTypeTV.setText(R.string.online_charge);
                break;
            case "VOUCHER_CHARGE":
                holder.mTypeTV.setText(R.string.voucher_charge);
                break;
            case "RIDE_CANCELLATION_GIFT":
                holder.mTypeTV.setText(R.string.ride_cancellation_gift);
                break;
            case "INITIAL_CREDIT_CHARGE":
                holder.mTypeTV.setText(R.string.initial_credit_charge);
                break;
            case "BACK_OFFICE_CHARGE":
                holder.mTypeTV.setText(R.string.back_office_charge);
                break;
            case "DISCHARGE":
                holder.mTypeTV.setText(R.string.discharge);
                break;
            default:
                holder.mTypeTV.setText("");
                break;
        }

        // Both branches set a color because holders are reused; setting only one would leave the
        // color from an earlier row. Negative amounts get one color, zero and positive amounts the
        // other.
        if (item.amount < 0)
            holder.mAmountTV.setTextColor(Color.parseColor("#FB5F4D"));
        else
            holder.mAmountTV.setTextColor(Color.parseColor("#72C100"));

    }

    /**
     * This class is view holder for {@link RecyclerView} item.
     */
    public class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * type of Transaction.
         */
        @BindView(R.id.transaction_type)
        TextView mTypeTV;

        /**
         * date of Transaction.
         */
        @BindView(R.id.transaction_date)
        TextView mDateTV;

        /**
         * amount of Transaction.
         */
        @BindView(R.id.transaction_amount_tv)
        TextView mAmountTV;

        /**
         * This constructor initializes view holder.
         *
         * @param view view to holds.
         */
        public PaymentHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
