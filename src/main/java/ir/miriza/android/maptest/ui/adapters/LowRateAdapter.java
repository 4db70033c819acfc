/*
 * Shows low-rating causes as icon rows, at most one of which can be selected by tapping its icon.
 * selectedIndex holds the choice, toggleSelection updates it and asks for rebinds, and
 * bindLowRateItem draws the selected row with a white tint and the selected state and the others
 * grey.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.miriza.android.maptest.models.entities.LowRateItem;

import java.util.ArrayList;

import taxi.tap30.passenger.R;

public class LowRateAdapter extends RecyclerView.Adapter<LowRateAdapter.LowRateViewHolder> {


    public ArrayList<LowRateItem> items = new ArrayList<>();
    /**
     * -1 means nothing is selected; the field is public, so callers can read the chosen row.
     */
    public int selectedIndex = -1;

    @Override
    public LowRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLowRateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LowRateViewHolder holder, int position) {
        bindLowRateItem(holder, position);
    }

    public void addItems(ArrayList<LowRateItem> items) {
        int start = this.items.size();
        this.items.addAll(items);
        // The notified range starts at the previous size, so it matches the appended items.
        notifyItemRangeInserted(start, items.size());
    }

    public LowRateViewHolder createLowRateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_low_rate, parent, false);
        LowRateViewHolder holder = new LowRateViewHolder(itemView);
        return holder;
    }

    public void bindLowRateItem(final LowRateViewHolder holder, final int position) {
        holder.mIconImageButton.setImageResource(items.get(position).iconId);
        holder.mLowRateTV.setText(items.get(position).causeId);

        holder.mIconImageButton.setOnClickListener(view -> toggleSelection(position, view));
        if (position == selectedIndex) {
            holder.mIconImageButton.setSelected(true);
            // Image tints exist only from Lollipop on, so older devices show the selection through
            // the selected state alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                holder.mIconImageButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                holder.mIconImageButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#828282")));
            holder.mIconImageButton.setSelected(false);
        }
    }

    private void toggleSelection(int position, View view) {
        // Tapping the selected icon again clears it; the row is marked changed before the reset,
        // and its rebind, which comes later, reads -1 and draws it unselected.
        if (selectedIndex == position) {
            notifyItemChanged(selectedIndex);
            selectedIndex = -1;
        } else {
            // Switching, for example from 2 to 5, marks both rows changed so 2 turns grey and 5
            // white; when nothing was selected before, only the new row is marked.
            if (selectedIndex >= 0)
                notifyItemChanged(selectedIndex);
            selectedIndex = position;
            notifyItemChanged(selectedIndex);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LowRateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lowrate_icon_ib)
        ImageButton mIconImageButton;
        @BindView(R.id.low_rate_cause_tv)
        TextView mLowRateTV;

        public LowRateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
