/*
 * Shows one destination title in an in-ride list row and sends row clicks to a
 * DestinationClickListener. The title TextView is set by InRideDestinationsViewHolder_ViewBinding
 * and cleared by its unbind, so bind and the getter check it first.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import base.BaseViewHolder;

import butterknife.BindView;

import destination.DestinationsCallbacks;

import viewmodel.DestinationViewModel;

import taxi.tap30.passenger.R;

public final class InRideDestinationsViewHolder extends BaseViewHolder {

    @BindView(R.id.textview_inridedestinations_title)
    public TextView titleTextView;

    /**
     * position is fixed at construction and does not follow the holder when it is rebound.
     * getAdapterPosition is read at click time and can be RecyclerView.NO_POSITION while no
     * position is known.
     */
    public InRideDestinationsViewHolder(View itemView, final DestinationsCallbacks.DestinationClickListener listener, final int position) {
        super(itemView);
        // Both arguments are checked for null before the click listener is attached.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        itemView.setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            // Both the live adapter position and the fixed constructor position are passed, so the
            // listener gets both indexes.
            listener.onItemClicked(getAdapterPosition(), position);
          }
        });
    }

    public final void bind(DestinationViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        TextView titleTextView = this.titleTextView;
        // If the binding has not run yet, or has already been unbound, bind throws with the field
        // name instead of failing later on a null.
        if (titleTextView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        titleTextView.setText((CharSequence)viewModel.getTitle());
    }

    public final TextView getTitleTextView() {
        TextView titleTextView = this.titleTextView;
        if (titleTextView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        return titleTextView;
    }

    public final void setTitleTextView(TextView titleTextView) {
        // The setter rejects null, so only the binding's unbind can clear the field.
        Intrinsics.checkParameterIsNotNull(titleTextView, "<set-?>");
        this.titleTextView = titleTextView;
    }
}
