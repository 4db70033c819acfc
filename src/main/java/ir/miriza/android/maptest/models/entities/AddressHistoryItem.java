/*
 * A FastAdapter list row that shows a stored address as a main line and a sub line, and keeps its
 * coordinates for the caller. The adapter inflates getLayoutRes and wraps the view in
 * AddressHistoryHolder, whose constructor binds the two text views with ButterKnife. It then calls
 * bindView to set their texts.
 */
package ir.miriza.android.maptest.models.entities;

import android.support.v7.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;

import taxi.tap30.passenger.R;

public class AddressHistoryItem extends AbstractItem<AddressHistoryItem, AddressHistoryItem.AddressHistoryHolder> {

    public final TapLatLng coordinations;
    public final String mainAddress;
    public final String subAddress;

    public AddressHistoryItem(TapLatLng coordinations, String mainAddress, String subAddress) {
        this.coordinations = coordinations;
        this.mainAddress = mainAddress;
        this.subAddress = subAddress;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_address_history;
    }

    @Override
    public int getType() {
        // Every instance returns the same type id, so the adapter treats all these rows as one
        // view type and can reuse their holders.
        return R.id.fastadapter_sample_item_id;
    }

    @Override
    public AddressHistoryHolder getViewHolder(View v) {
        return new AddressHistoryHolder(v);
    }

    @Override
    public void bindView(AddressHistoryItem.AddressHistoryHolder holder, List<Object> payloads) {
        // Runs the base item's binding first, then sets both lines from this item's fields.
        super.bindView(holder, payloads);
        holder.mMainAddressTV.setText(mainAddress);
        holder.mSubAddressTV.setText(subAddress);
    }

    public static class AddressHistoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_address_tv)
        AppCompatTextView mMainAddressTV;
        @BindView(R.id.sub_address_tv)
        AppCompatTextView mSubAddressTV;

        public AddressHistoryHolder(View view) {
            super(view);
            // Binding must happen in the constructor so that both text fields are set before
            // bindView writes to them.
            ButterKnife.bind(this, view);
        }
    }
}
